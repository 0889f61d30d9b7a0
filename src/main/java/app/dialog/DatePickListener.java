package app.dialog;

import android.view.View;

import app.util.FormatUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obvetor.changshua.merchants.rennefen.activity.BasicDataQBpreActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBLegalActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBReject_2Activity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBSettleActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBpreActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandard_1Activity;
import com.obvetor.changshua.merchants.rennefen.activity.StandardLegal_1Activity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleReject_3Activity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardNewActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BusinesslicenseUpdateActivity;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardStandardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpSecendActivity;
import com.obvetor.changshua.merchants.ui.activity.other.StandardLegalActivity;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardLegalActivity;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardstoreActivity;

import java.util.Date;

/**
 * One date-picker listener serves 21 activity types. Each constructor fixes kind from 0 to 20 and
 * stores its activity as an Object, which onTimeSelect casts back by kind. The fields are final
 * and set only by these typed constructors, so kind and target always agree. isEnd chooses whether
 * the end or the start date is written.
 */
public final class DatePickListener implements OnTimeSelectListener {
    /**
     * Kind numbers must stay unique and must match the cases in onTimeSelect. Kind 20 has no case
     * of its own; it is handled by default.
     */
    public final int kind;
    public final Object target;
    public final boolean isEnd;
    /**
     * To add an activity, give it a new constructor with the next kind and a matching case. A new
     * kind without a case falls into default, and the cast to RzStandardstoreActivity then throws
     * ClassCastException.
     */
    public DatePickListener(BasicDataQBpreActivity object, boolean isEnd) {
        this.kind=0;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicData_1Activity object, boolean isEnd) {
        this.kind=1;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicStandardQBLegalActivity object, boolean isEnd) {
        this.kind=2;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicStandardQBRejectActivity object, boolean isEnd) {
        this.kind=3;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicStandardQBReject_2Activity object, boolean isEnd) {
        this.kind=4;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicStandardQBSettleActivity object, boolean isEnd) {
        this.kind=5;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicStandardQBpreActivity object, boolean isEnd) {
        this.kind=6;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicStandard_1Activity object, boolean isEnd) {
        this.kind=7;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(StandardLegal_1Activity object, boolean isEnd) {
        this.kind=8;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(TinyQBpreRejectActivity object, boolean isEnd) {
        this.kind=9;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(TinyQBpreSettleReject_3Activity object, boolean isEnd) {
        this.kind=10;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicDataActivity object, boolean isEnd) {
        this.kind=11;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicStandardActivity object, boolean isEnd) {
        this.kind=12;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicStandardNewActivity object, boolean isEnd) {
        this.kind=13;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(BusinesslicenseUpdateActivity object, boolean isEnd) {
        this.kind=14;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(IdentityCardActivity object, boolean isEnd) {
        this.kind=15;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(IdentityCardStandardActivity object, boolean isEnd) {
        this.kind=16;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(ScanCodeUpSecendActivity object, boolean isEnd) {
        this.kind=17;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(StandardLegalActivity object, boolean isEnd) {
        this.kind=18;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(RzStandardLegalActivity object, boolean isEnd) {
        this.kind=19;
        this.target=object;
        this.isEnd=isEnd;
    }
    public DatePickListener(RzStandardstoreActivity object, boolean isEnd) {
        this.kind=20;
        this.target=object;
        this.isEnd=isEnd;
    }
    @Override
    public final void onTimeSelect(Date date, View v) {
        switch (this.kind) {
            // Writes idCardEndDate or idCardStartDate into tvEndTime or tvStartTime.
            case 0:{
                BasicDataQBpreActivity object=(BasicDataQBpreActivity)target;
                if(isEnd){
                    object.idCardEndDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.tvEndTime.setText(object.idCardEndDate);
                }else {
                    object.idCardStartDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.tvStartTime.setText(object.idCardStartDate);
                }
                break;
            }
            case 1:{
                BasicData_1Activity object=(BasicData_1Activity)target;
                if (isEnd) {
                    object.loseDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.endDateView.setText(object.loseDate);
                } else {
                    object.issueDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.startDateView.setText(object.issueDate);
                }
                break;
            }
            case 2:{
                BasicStandardQBLegalActivity object=(BasicStandardQBLegalActivity)target;
                if (isEnd) {
                    object.legalIdcardEndDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.endDateView.setText(object.legalIdcardEndDate);
                } else {
                    object.legalIdcardStartDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.startDateView.setText(object.legalIdcardStartDate);
                }
                break;
            }
            // This branch and kind 10 also copy the string into a model object, licenseInfo here
            // and settleData there. The other branches update only the field and the view.
            case 3:{
                BasicStandardQBRejectActivity object=(BasicStandardQBRejectActivity)target;
                if (isEnd) {
                    object.endDateText = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.edt_card_time_end.setText(object.endDateText);
                    object.rejectDto.setLicenseEndDate(object.endDateText);
                } else {
                    object.DEFAULT_FLAG = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.edt_card_time.setText(object.DEFAULT_FLAG);
                    object.rejectDto.setLicenseStartDate(object.DEFAULT_FLAG);
                }
                break;
            }
            // The strings go into secondaryPendingText for the end date and pendingText for the
            // start date, as these fields are named.
            case 4:{
                BasicStandardQBReject_2Activity object=(BasicStandardQBReject_2Activity)target;
                if (isEnd) {
                    object.secondaryPendingText = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.endTimeView.setText(object.secondaryPendingText);
                } else {
                    object.pendingText = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.startTimeView.setText(object.pendingText);
                }
                break;
            }
            case 5:{
                BasicStandardQBSettleActivity object=(BasicStandardQBSettleActivity)target;
                if (isEnd) {
                    object.settleIdcardEndDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.edt_card_time_end.setText(object.settleIdcardEndDate);
                } else {
                    object.settleIdcardStartDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.edt_card_time.setText(object.settleIdcardStartDate);
                }
                break;
            }
            case 6:{
                BasicStandardQBpreActivity object=(BasicStandardQBpreActivity)target;
                if (isEnd) {
                    object.licenceEndDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.edt_card_time_end.setText(object.licenceEndDate);
                } else {
                    object.licenceStartDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.edt_card_time.setText(object.licenceStartDate);
                }
                break;
            }
            // Kinds 7, 12, 13 and 20 share the field names busiLicExpired and busiLicEffective.
            // Each uses its own view names.
            case 7:{
                BasicStandard_1Activity object=(BasicStandard_1Activity)target;
                if (this.isEnd) {
                    object.busiLicExpired = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.endDateText.setText(object.busiLicExpired);
                } else {
                    object.busiLicEffective = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.startDateText.setText(object.busiLicEffective);
                }
                break;
            }
            case 8:{
                StandardLegal_1Activity object=(StandardLegal_1Activity)target;
                if (isEnd) {
                    object.idCardBackEndDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.loseDateView.setText(object.idCardBackEndDate);
                } else {
                    object.idCardBackStartDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.issueDateView.setText(object.idCardBackStartDate);
                }
                break;
            }
            // The end date goes to lastInputText and the start date to lastSearchKey, as these
            // fields are named.
            case 9:{
                TinyQBpreRejectActivity object=(TinyQBpreRejectActivity)target;
                if (isEnd) {
                    object.lastInputText = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.endTimeView.setText(object.lastInputText);
                } else {
                    object.lastSearchKey = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.startTimeView.setText(object.lastSearchKey);
                }
                break;
            }
            // endDateText and startDateText here are String fields, not views. The views are
            // edt_card_time_end and edt_card_time.
            case 10:{
                TinyQBpreSettleReject_3Activity object=(TinyQBpreSettleReject_3Activity)target;
                if (isEnd) {
                    object.endDateText = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.edt_card_time_end.setText(object.endDateText);
                    object.settleData.setSettleIdcardEndDate(object.endDateText);
                } else {
                    object.startDateText = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.edt_card_time.setText(object.startDateText);
                    object.settleData.setSettleIdcardStartDate(object.startDateText);
                }
                break;
            }
            case 11:{
                BasicDataActivity object=(BasicDataActivity)target;
                if (isEnd) {
                    object.loseDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.eTimeView.setText(object.loseDate);
                } else {
                    object.issueDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.sTimeView.setText(object.issueDate);
                }
                break;
            }
            case 12:{
                BasicStandardActivity object=(BasicStandardActivity)target;
                if (isEnd) {
                    object.busiLicExpired = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.endDateText.setText(object.busiLicExpired);
                } else {
                    object.busiLicEffective = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.startDateText.setText(object.busiLicEffective);
                }
                break;
            }
            case 13:{
                BasicStandardNewActivity object=(BasicStandardNewActivity)target;
                if (isEnd) {
                    object.busiLicExpired = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.endDateView.setText(object.busiLicExpired);
                } else {
                    object.busiLicEffective = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.startDateView.setText(object.busiLicEffective);
                }
                break;
            }
            // The start date field is named starTime, without the second t.
            case 14:{
                BusinesslicenseUpdateActivity object=(BusinesslicenseUpdateActivity)target;
                if (isEnd) {
                    object.endTime = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.endDateView.setText(object.endTime);
                } else {
                    object.starTime = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.startDateView.setText(object.starTime);
                }
                break;
            }
            case 15:{
                IdentityCardActivity object=(IdentityCardActivity)target;
                if (isEnd) {
                    object.loseDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.endTimeView.setText(object.loseDate);
                } else {
                    object.issueDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.startTimeView.setText(object.issueDate);
                }
                break;
            }
            case 16:{
                IdentityCardStandardActivity object=(IdentityCardStandardActivity)target;
                if(isEnd) {
                    object.loseDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.eTime.setText(object.loseDate);
                } else {
                    object.issueDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.sTime.setText(object.issueDate);
                }
                break;
            }
            case 17:{
                ScanCodeUpSecendActivity object=(ScanCodeUpSecendActivity)target;
                if (isEnd) {
                    object.expireTime = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.endTimeView.setText(object.expireTime);
                } else {
                    object.handleTime = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.startTimeView.setText(object.handleTime);
                }
                break;
            }
            case 18:{
                StandardLegalActivity object=(StandardLegalActivity)target;
                if(isEnd){
                    object.idCardBackEndDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.loseDateText.setText(object.idCardBackEndDate);
                }else {
                    object.idCardBackStartDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.issueDateText.setText(object.idCardBackStartDate);
                }
                break;
            }
            case 19:{
                RzStandardLegalActivity object=(RzStandardLegalActivity)target;
                if(isEnd){
                    object.legalCerEndDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.edt_card_time_end.setText(object.legalCerEndDate);
                }else {
                    object.legalCerStartDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.edt_card_time.setText(object.legalCerStartDate);
                }
                break;
            }
            // This branch is reached only by kind 20, from the RzStandardstoreActivity
            // constructor, when kinds stay within 0 to 20.
            default:{
                RzStandardstoreActivity object=(RzStandardstoreActivity)target;
                if (isEnd) {
                    object.busiLicExpired = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.edt_card_time_end.setText(object.busiLicExpired);
                } else {
                    object.busiLicEffective = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    object.edt_card_time.setText(object.busiLicEffective);
                }
                break;
            }




        }
    }
}
