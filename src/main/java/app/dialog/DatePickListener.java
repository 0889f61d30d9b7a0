/*
 * Receives a date from the pickerview time picker and writes it, as a string formatted with the
 * pattern yyyy-MM-dd, into a start or end date on one of 21 activity types. Each constructor
 * overload records which activity type it was given as a number in kind. onTimeSelect switches on
 * that number to cast target back and update the matching pair of string field and text view.
 * isEnd is fixed at construction and picks the end pair when true and the start pair when false,
 * so a screen with two date pickers needs two listener instances.
 */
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

public final class DatePickListener implements OnTimeSelectListener {
    /**
     * Number of the constructor overload that built this listener, 0 to 20; it is the only thing
     * that tells onTimeSelect which class target really is.
     */
    public final int kind;
    /**
     * The activity handed to the constructor, kept as Object and cast back in onTimeSelect
     * according to kind.
     */
    public final Object target;
    /**
     * True makes every selection fill the end-date field and view, false the start-date ones;
     * being final, it cannot change after construction.
     */
    public final boolean isEnd;
    /**
     * Each overload sets the same three fields and differs only in its parameter type and the kind
     * number it stores. This fixed pairing of type and number is what lets the casts in
     * onTimeSelect succeed. Supporting another activity takes an overload with an unused number
     * and a matching case placed before default.
     */
    public DatePickListener(BasicDataQBpreActivity activity, boolean isEnd) {
        this.kind=0;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicData_1Activity activity, boolean isEnd) {
        this.kind=1;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicStandardQBLegalActivity activity, boolean isEnd) {
        this.kind=2;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicStandardQBRejectActivity activity, boolean isEnd) {
        this.kind=3;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicStandardQBReject_2Activity activity, boolean isEnd) {
        this.kind=4;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicStandardQBSettleActivity activity, boolean isEnd) {
        this.kind=5;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicStandardQBpreActivity activity, boolean isEnd) {
        this.kind=6;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicStandard_1Activity activity, boolean isEnd) {
        this.kind=7;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(StandardLegal_1Activity activity, boolean isEnd) {
        this.kind=8;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(TinyQBpreRejectActivity activity, boolean isEnd) {
        this.kind=9;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(TinyQBpreSettleReject_3Activity activity, boolean isEnd) {
        this.kind=10;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicDataActivity activity, boolean isEnd) {
        this.kind=11;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicStandardActivity activity, boolean isEnd) {
        this.kind=12;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(BasicStandardNewActivity activity, boolean isEnd) {
        this.kind=13;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(BusinesslicenseUpdateActivity activity, boolean isEnd) {
        this.kind=14;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(IdentityCardActivity activity, boolean isEnd) {
        this.kind=15;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(IdentityCardStandardActivity activity, boolean isEnd) {
        this.kind=16;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(ScanCodeUpSecendActivity activity, boolean isEnd) {
        this.kind=17;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(StandardLegalActivity activity, boolean isEnd) {
        this.kind=18;
        this.target=activity;
        this.isEnd=isEnd;
    }
    public DatePickListener(RzStandardLegalActivity activity, boolean isEnd) {
        this.kind=19;
        this.target=activity;
        this.isEnd=isEnd;
    }
    /**
     * Number 20 has no case of its own; onTimeSelect reaches this activity through the default
     * branch.
     */
    public DatePickListener(RzStandardstoreActivity activity, boolean isEnd) {
        this.kind=20;
        this.target=activity;
        this.isEnd=isEnd;
    }
    /**
     * Called by the picker with the chosen date. Every branch formats the date, stores the string
     * in a field of the activity and only then passes that same field to setText, so the stored
     * value and the displayed text match; doing the two steps the other way round would display
     * the previous value.
     */
    @Override
    public final void onTimeSelect(Date date, View v) {
        // For example, a listener built with a BasicData_1Activity and isEnd true takes case 1 and
        // writes loseDate, then endDateView.
        switch (this.kind) {
            // The cast succeeds only because the kind-0 constructor is the one that takes a
            // BasicDataQBpreActivity; a target of any other class here would throw
            // ClassCastException.
            case 0:{
                BasicDataQBpreActivity activity=(BasicDataQBpreActivity)target;
                // Picking again simply overwrites the earlier string; start and end values are
                // never compared with each other in this listener.
                if(isEnd){
                    activity.idCardEndDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.tvEndTime.setText(activity.idCardEndDate);
                }else {
                    activity.idCardStartDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.tvStartTime.setText(activity.idCardStartDate);
                }
                break;
            }
            // Cases 1, 11, 15 and 16 all keep the end string in loseDate and the start string in
            // issueDate, each showing it in its own pair of views.
            case 1:{
                BasicData_1Activity activity=(BasicData_1Activity)target;
                if (isEnd) {
                    activity.loseDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.endDateView.setText(activity.loseDate);
                } else {
                    activity.issueDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.startDateView.setText(activity.issueDate);
                }
                break;
            }
            // Kind 2 writes legalIdcardEndDate or legalIdcardStartDate and shows it in endDateView
            // or startDateView.
            case 2:{
                BasicStandardQBLegalActivity activity=(BasicStandardQBLegalActivity)target;
                if (isEnd) {
                    activity.legalIdcardEndDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.endDateView.setText(activity.legalIdcardEndDate);
                } else {
                    activity.legalIdcardStartDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.startDateView.setText(activity.legalIdcardStartDate);
                }
                break;
            }
            // Unlike most cases, kind 3 also copies the string into rejectDto, so rejectDto holds
            // the same license dates as the two views without a separate copy step.
            case 3:{
                BasicStandardQBRejectActivity activity=(BasicStandardQBRejectActivity)target;
                if (isEnd) {
                    activity.endDateText = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.edt_card_time_end.setText(activity.endDateText);
                    activity.rejectDto.setLicenseEndDate(activity.endDateText);
                } else {
                    // The start string is held in the field named DEFAULT_FLAG; that field, the
                    // edt_card_time view and setLicenseStartDate all receive the same value.
                    activity.DEFAULT_FLAG = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.edt_card_time.setText(activity.DEFAULT_FLAG);
                    activity.rejectDto.setLicenseStartDate(activity.DEFAULT_FLAG);
                }
                break;
            }
            // Kind 4 keeps the end string in secondaryPendingText and the start string in
            // pendingText, shown in endTimeView and startTimeView.
            case 4:{
                BasicStandardQBReject_2Activity activity=(BasicStandardQBReject_2Activity)target;
                if (isEnd) {
                    activity.secondaryPendingText = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.endTimeView.setText(activity.secondaryPendingText);
                } else {
                    activity.pendingText = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.startTimeView.setText(activity.pendingText);
                }
                break;
            }
            // Kind 5 uses the edt_card_time_end and edt_card_time view names, as kinds 3, 6, 10,
            // 19 and 20 do, but writes its own settleIdcardEndDate and settleIdcardStartDate
            // fields.
            case 5:{
                BasicStandardQBSettleActivity activity=(BasicStandardQBSettleActivity)target;
                if (isEnd) {
                    activity.settleIdcardEndDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.edt_card_time_end.setText(activity.settleIdcardEndDate);
                } else {
                    activity.settleIdcardStartDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.edt_card_time.setText(activity.settleIdcardStartDate);
                }
                break;
            }
            // Kind 6 stores the licence dates only in the activity fields and views, with no DTO
            // update as in kinds 3 and 10.
            case 6:{
                BasicStandardQBpreActivity activity=(BasicStandardQBpreActivity)target;
                if (isEnd) {
                    activity.licenceEndDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.edt_card_time_end.setText(activity.licenceEndDate);
                } else {
                    activity.licenceStartDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.edt_card_time.setText(activity.licenceStartDate);
                }
                break;
            }
            // Kinds 7, 12, 13 and 20 share the field names busiLicExpired for the end and
            // busiLicEffective for the start; only the views they update differ.
            case 7:{
                BasicStandard_1Activity activity=(BasicStandard_1Activity)target;
                if (this.isEnd) {
                    activity.busiLicExpired = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.endDateText.setText(activity.busiLicExpired);
                } else {
                    activity.busiLicEffective = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.startDateText.setText(activity.busiLicEffective);
                }
                break;
            }
            // Kinds 8 and 18 both write idCardBackEndDate and idCardBackStartDate, kind 8 into
            // loseDateView and issueDateView, kind 18 into loseDateText and issueDateText.
            case 8:{
                StandardLegal_1Activity activity=(StandardLegal_1Activity)target;
                if (isEnd) {
                    activity.idCardBackEndDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.loseDateView.setText(activity.idCardBackEndDate);
                } else {
                    activity.idCardBackStartDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.issueDateView.setText(activity.idCardBackStartDate);
                }
                break;
            }
            // Kind 9 keeps the end date in lastInputText and the start date in lastSearchKey;
            // whatever the activity held in those fields before is replaced by the date string.
            case 9:{
                TinyQBpreRejectActivity activity=(TinyQBpreRejectActivity)target;
                if (isEnd) {
                    activity.lastInputText = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.endTimeView.setText(activity.lastInputText);
                } else {
                    activity.lastSearchKey = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.startTimeView.setText(activity.lastSearchKey);
                }
                break;
            }
            // Kind 10 works like kind 3: besides the fields and views, settleData receives the
            // same string through setSettleIdcardEndDate or setSettleIdcardStartDate, keeping it
            // in step with the screen.
            case 10:{
                TinyQBpreSettleReject_3Activity activity=(TinyQBpreSettleReject_3Activity)target;
                if (isEnd) {
                    activity.endDateText = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.edt_card_time_end.setText(activity.endDateText);
                    activity.settleData.setSettleIdcardEndDate(activity.endDateText);
                } else {
                    activity.startDateText = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.edt_card_time.setText(activity.startDateText);
                    activity.settleData.setSettleIdcardStartDate(activity.startDateText);
                }
                break;
            }
            // Kind 11 follows the loseDate and issueDate layout of kind 1, with the views
            // eTimeView and sTimeView.
            case 11:{
                BasicDataActivity activity=(BasicDataActivity)target;
                if (isEnd) {
                    activity.loseDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.eTimeView.setText(activity.loseDate);
                } else {
                    activity.issueDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.sTimeView.setText(activity.issueDate);
                }
                break;
            }
            // Kind 12 writes the same field and view names as kind 7, on a different activity
            // class.
            case 12:{
                BasicStandardActivity activity=(BasicStandardActivity)target;
                if (isEnd) {
                    activity.busiLicExpired = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.endDateText.setText(activity.busiLicExpired);
                } else {
                    activity.busiLicEffective = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.startDateText.setText(activity.busiLicEffective);
                }
                break;
            }
            // Kind 13 differs from kind 12 only in updating endDateView and startDateView.
            case 13:{
                BasicStandardNewActivity activity=(BasicStandardNewActivity)target;
                if (isEnd) {
                    activity.busiLicExpired = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.endDateView.setText(activity.busiLicExpired);
                } else {
                    activity.busiLicEffective = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.startDateView.setText(activity.busiLicEffective);
                }
                break;
            }
            // Kind 14's start field is named starTime and its end field endTime.
            case 14:{
                BusinesslicenseUpdateActivity activity=(BusinesslicenseUpdateActivity)target;
                if (isEnd) {
                    activity.endTime = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.endDateView.setText(activity.endTime);
                } else {
                    activity.starTime = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.startDateView.setText(activity.starTime);
                }
                break;
            }
            // Kind 15 uses the loseDate and issueDate pair with endTimeView and startTimeView.
            case 15:{
                IdentityCardActivity activity=(IdentityCardActivity)target;
                if (isEnd) {
                    activity.loseDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.endTimeView.setText(activity.loseDate);
                } else {
                    activity.issueDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.startTimeView.setText(activity.issueDate);
                }
                break;
            }
            // Kind 16 uses the same pair with the views eTime and sTime.
            case 16:{
                IdentityCardStandardActivity activity=(IdentityCardStandardActivity)target;
                if(isEnd) {
                    activity.loseDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.eTime.setText(activity.loseDate);
                } else {
                    activity.issueDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.sTime.setText(activity.issueDate);
                }
                break;
            }
            // Kind 17 stores the end as expireTime and the start as handleTime.
            case 17:{
                ScanCodeUpSecendActivity activity=(ScanCodeUpSecendActivity)target;
                if (isEnd) {
                    activity.expireTime = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.endTimeView.setText(activity.expireTime);
                } else {
                    activity.handleTime = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.startTimeView.setText(activity.handleTime);
                }
                break;
            }
            case 18:{
                StandardLegalActivity activity=(StandardLegalActivity)target;
                if(isEnd){
                    activity.idCardBackEndDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.loseDateText.setText(activity.idCardBackEndDate);
                }else {
                    activity.idCardBackStartDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.issueDateText.setText(activity.idCardBackStartDate);
                }
                break;
            }
            // Kind 19 writes legalCerEndDate or legalCerStartDate and shows it in
            // edt_card_time_end or edt_card_time.
            case 19:{
                RzStandardLegalActivity activity=(RzStandardLegalActivity)target;
                if(isEnd){
                    activity.legalCerEndDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.edt_card_time_end.setText(activity.legalCerEndDate);
                }else {
                    activity.legalCerStartDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.edt_card_time.setText(activity.legalCerStartDate);
                }
                break;
            }
            // Only kind 20 reaches here, since no constructor sets a number above 20 and kind is
            // final; any other value would fail the cast to RzStandardstoreActivity.
            default:{
                RzStandardstoreActivity activity=(RzStandardstoreActivity)target;
                if (isEnd) {
                    activity.busiLicExpired = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.edt_card_time_end.setText(activity.busiLicExpired);
                } else {
                    activity.busiLicEffective = FormatUtils.formatDate(date, "yyyy-MM-dd");
                    activity.edt_card_time.setText(activity.busiLicEffective);
                }
                break;
            }




        }
    }
}
