/*
 * Fills the request parameter map for a report sent from ReportActivity. It picks a
 * template-report or author-report command and adds the selected reason and an optional
 * description.
 */
package app.action;

import android.text.Editable;
import android.text.TextUtils;

import com.lorlabex.yingpai.ui.activity.ReportActivity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ReportParamsBuilder extends Lambda implements Function1 {
    public final ReportActivity activity;

    public ReportParamsBuilder(ReportActivity reportActivity2) {
        super(1);
        this.activity = reportActivity2;
    }

    @Override
    public Object invoke(Object obj) {
        String str;
        CharSequence charSequenceTrim;
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$params");
        // showRemarkInput decides the report type: true sends reportId as templateId and false
        // sends it as authorId, each with its own cmd value.
        if (this.activity.showRemarkInput) {
            map.put("cmd", "RaldeRa.reportTemplate");
            map.put("templateId", this.activity.reportId);
        } else {
            map.put("cmd", "RaldeRa.reportAuthor");
            map.put("authorId", this.activity.reportId);
        }
        Editable text = this.activity.getBinding().searchInput.getText();
        if (text != null && (charSequenceTrim = StringsKt.trim(text)) != null) {
            str = charSequenceTrim.toString();
        } else {
            str = null;
        }
        // selectedIndex must be a valid index into the adapter's reasons array, or this line
        // throws ArrayIndexOutOfBoundsException.
        String str3 = ((ReportActivity.ReasonAdapter) this.activity.adapter.getValue()).getReasons()[this.activity.selectedIndex];
        Intrinsics.checkNotNullExpressionValue(str3, "reasons[currentSelected]");
        map.put("reason", str3);
        // desc is added only when the trimmed text is not empty; TextUtils.isEmpty treats null as
        // empty.
        if (!TextUtils.isEmpty(str)) {
            map.put("desc", str);
        }
        return Unit.INSTANCE;
    }
}
