package tasks;

import java.util.concurrent.Future;

// 提交请求的接口
public interface Submitter {
    // 提交单个请求，返回对应的 Future
    Future submit(Request2 item);

    // 请求的标记接口
    interface Request2 {
    }
}
