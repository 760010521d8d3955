/*
 * Text view that fetches a subject's completion rate for a year and shows it as a percentage.
 * getSubRight posts the subject id and year, parses the reply through JSonUtil.pramRate, stores
 * the rate string in the passed FamousSubjectEntry's finishCount, and sets its own text from it.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.FamousSubjectEntry;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.math.BigDecimal;

public class ZHReportSubjectTextView extends AppCompatTextView {
    public ZHReportSubjectTextView(Context context) {
        super(context);
    }

    public ZHReportSubjectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZHReportSubjectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The subject is changed from inside the callback, so finishCount holds the new value only
     * after the reply arrives.
     */
    public void getSubRight(FamousSubjectEntry subject, String year) {
        HttpParams httpParams=new HttpParams();
        httpParams.put("sid",subject.subjectId);
        httpParams.put("year",year);
        OkGoUtils.post("getSubRight", "http://app.example/bsyx/api/getSubjectRight", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry commEntry=JSonUtil.pramRate(response.body());
                if (commEntry.code==200){
                    subject.finishCount=commEntry.value1;

                    // value1 must be a decimal string; "0.8567" becomes the text "85.67%".
                    BigDecimal bigDecimal = new BigDecimal(subject.finishCount);
                    setText(String.format("%.2f%%",bigDecimal.floatValue() * 100));
                }else {
                    // A non-200 code resets the rate to zero, shown as "0.00%".
                    subject.finishCount="0";
                    BigDecimal bigDecimal = new BigDecimal(subject.finishCount);
                    setText(String.format("%.2f%%",bigDecimal.floatValue() * 100));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a request error the text is set to plain "0" and the rate string reset to
                // zero.
                setText("0");
                subject.finishCount="0";
            }
        });
    }
}
