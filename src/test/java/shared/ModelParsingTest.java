package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;

import java.util.List;

import org.junit.Test;

/** The models read the server's answers (the code / message / data envelope) with fastjson. */
public class ModelParsingTest {

    @Test
    public void uploadAnswerIsRead() {
        UploadimgDTO dto = JSON.parseObject("{\"code\":1,\"message\":\"ok\",\"data\":{\"imgUrl\":\"http://h/1.jpg\","
                + "\"resourceId\":\"r1\",\"name\":\"张三\",\"issueDate\":\"2020-01-02\",\"loseDate\":\"长期\"}}", UploadimgDTO.class);
        assertEquals(1, dto.getCode());
        assertEquals("http://h/1.jpg", dto.getData().getImgUrl());
        assertEquals("长期", dto.getData().getLoseDate());
    }

    @Test
    public void areaTreeIsRead() {
        List<AreaBeanVO> areas = JSON.parseArray("[{\"name\":\"广东省\",\"oid\":\"44\",\"children\":[{\"name\":\"广州市\",\"oid\":\"4401\","
                + "\"three\":[{\"name\":\"天河区\",\"oid\":\"440106\"}]}]}]", AreaBeanVO.class);
        assertEquals("44", areas.get(0).getOid());
        assertEquals("440106", areas.get(0).getChildren().get(0).getThree().get(0).getOid());
        assertTrue(!areas.get(0).isSelect());
    }
}
