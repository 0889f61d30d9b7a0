package app.dialog;

import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 时间选择器帮助类，用于简化TimePickerBuilder的使用流程。
 */
public final class TimePickerHelper {

    /**
     * 显示时间选择对话框，并关联到指定的装饰视图上。
     * @param builder 配置好的时间选择器构建者对象
     * @param decorView 装饰视图，用于放置时间选择对话框
     */
    public static void showTimePicker(TimePickerBuilder builder, ViewGroup decorView) {
        // 设置装饰视图并创建时间选择对话框
        TimePickerView pvTime = builder.setDecorView(decorView)
            .build(); // 构建时间选择对话框实例

        // 显示时间选择对话框
        pvTime.show(); // 显示对话框，用户可以在其中选择时间
    }
}
