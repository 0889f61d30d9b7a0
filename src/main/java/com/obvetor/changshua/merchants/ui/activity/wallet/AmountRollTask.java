/*
 * Runs as a timer task that steps a displayed balance down toward a target, animating eight digit
 * wheels on the activity. Each run hops to the UI thread, lowers activity.thresholdAmount by a
 * step, and splits the result into a six-digit integer part and two cent digits. Each wheel then
 * gets its previous digit and its new one. The previous integer digits come from
 * activity.integerPart, which each run overwrites for the next tick. Once the threshold reaches
 * activity.remainingAmount, or state is 2, the task cancels itself and settles the wheels on the
 * remaining amount.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import app.util.Logger;
import app.util.MoneyFormatUtils;

import java.util.Random;
import java.util.TimerTask;

public class AmountRollTask extends TimerTask {
    public final ActiveRedWalletActivity activity;
    public AmountRollTask(ActiveRedWalletActivity activity) {
        this.activity = activity;
    }
    public void run() {
        // All reads and writes of activity fields happen inside this Runnable, so they run on the
        // UI thread with the views they update.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                double _step = activity.unitStep;
                // A non-positive unitStep falls back to 0.5. A step above 10 is reduced by a
                // random 0–9, so 25 becomes anything from 16 to 25.
                if(_step<=0) {
                    _step = 0.5;
                } else if(_step>10) {
                    int s = new Random().nextInt(10);
                    _step -= s;
                }

                activity.thresholdAmount -= _step;

                // Commas are stripped so the text splits on '.', and both halves rely on
                // formatMoney output containing a '.'. E.g. if 1234.06 renders as "1,234.06",
                // pendingAmount gets cents 6 and _amount gets "1234".
                final String newAmountStr = MoneyFormatUtils.formatMoney(activity.thresholdAmount).replaceAll(",","");
                activity.pendingAmount = Double.parseDouble(newAmountStr.split("\\.")[1]);
                String _amount = newAmountStr.split("\\.")[0];
                String pendingStr = MoneyFormatUtils.formatMoney(activity.pendingAmount);
                // One digit before '.' means cents under 10, so a leading 0 keeps two digits:
                // "6.00" becomes "06.00", and the cent wheels read 0 and 6.
                if(pendingStr.indexOf('.')==1) {
                    pendingStr = "0"+pendingStr;
                }
                // Adds a random 0–99 to the cents to make a rolling target for the cent wheels.
                // The sign and fraction are dropped, and one digit is padded on the right (7 gives
                // "70"). Only the first two characters are read below.
                String amountStr = String.valueOf(activity.pendingAmount + (new Random().nextInt(100))).replaceAll("-","").split("\\.")[0];
                if(amountStr.length()<2) {
                    amountStr +="0";
                }
                // A threshold below zero is shown as zero.
                if(Integer.parseInt(_amount)<0) {
                    _amount = "0";
                }
                // Left-pads to six digits so indexes 0–5 exist for the six integer wheels; e.g.
                // "1234" becomes "001234". Longer text is left unchanged.
                String amount = _amount;
                if(amount.length()==1) {
                    amount = "00000"+amount;
                }else if(amount.length()==2) {
                    amount = "0000"+amount;
                }else if(amount.length()==3) {
                    amount = "000"+amount;
                }else if(amount.length()==4) {
                    amount = "00"+amount;
                }else if(amount.length()==5) {
                    amount = "0"+amount;
                }
                activity.placeholderValues = new String[amount.length()];
                for(int i=0; i<amount.length(); i++) {
                    activity.placeholderValues[i] = amount.substring(i,i+1);
                }

                // integerPart still holds the previous tick's integer text here, padded the same
                // way into the digits the wheels roll from. It needs at least one digit before the
                // first run, since indexes 0–5 are read below.
                if(activity.integerPart.length()==1) {
                    activity.integerPart = "00000"+activity.integerPart;
                }else if(activity.integerPart.length()==2) {
                    activity.integerPart = "0000"+activity.integerPart;
                }else if(activity.integerPart.length()==3) {
                    activity.integerPart = "000"+activity.integerPart;
                }else if(activity.integerPart.length()==4) {
                    activity.integerPart = "00"+activity.integerPart;
                }else if(activity.integerPart.length()==5) {
                    activity.integerPart = "0"+activity.integerPart;
                }
                activity.placeholderNames = new String[activity.integerPart.length()];
                for(int i=0; i<activity.integerPart.length(); i++) {
                    activity.placeholderNames[i] = activity.integerPart.substring(i,i+1);
                }

                // Saved only after placeholderNames is built, so the next run rolls from this
                // tick's digits.
                activity.integerPart = amount;

                // In state 2 the duration is 0, so the wheels jump straight to their digits.
                activity.amount1.setDuration(activity.state==2?0:25);
                activity.amount2.setDuration(activity.state==2?0:25);
                activity.amount3.setDuration(activity.state==2?0:25);
                activity.amount4.setDuration(activity.state==2?0:25);
                activity.amount5.setDuration(activity.state==2?0:25);
                activity.amount6.setDuration(activity.state==2?0:25);
                activity.amount7.setDuration(activity.state==2?0:25);
                activity.amount8.setDuration(activity.state==2?0:25);
                Logger.logDebug("oldAmount="+activity.thresholdAmount+" targetAmount="+activity.remainingAmount);
                // cancel() stops only future runs; this run still draws the final value.
                if(activity.thresholdAmount <= activity.remainingAmount || activity.state==2) {
                    cancel();

                    // Uses remainingAmount, not thresholdAmount, so the wheels land on the target
                    // even if the last step overshot it. A target of 100.25 gives integer wheels
                    // 000100 and cent digits 2 and 5.
                    String integerPart = MoneyFormatUtils.formatMoney(activity.remainingAmount).replaceAll(",","").split("\\.")[0];
                    String decimalPart = MoneyFormatUtils.formatMoney(activity.remainingAmount).split("\\.")[1];

                    Logger.logDebug("amount="+integerPart);
                    if(integerPart.length()==1) {
                        integerPart = "00000"+integerPart;
                    }else if(integerPart.length()==2) {
                        integerPart = "0000"+integerPart;
                    }else if(integerPart.length()==3) {
                        integerPart = "000"+integerPart;
                    }else if(integerPart.length()==4) {
                        integerPart = "00"+integerPart;
                    }else if(integerPart.length()==5) {
                        integerPart = "0"+integerPart;
                    }

                    String[] placeholderValues2 = new String[integerPart.length()];
                    for(int i=0; i<integerPart.length(); i++) {
                        placeholderValues2[i] = integerPart.substring(i,i+1);
                    }
                    Logger.logDebug("oldUnit="+activity.pendingAmount);
                    // amount1 is the second fractional digit and integerPart the first. decimalPart to
                    // amount8 run from the ones digit up to the sixth integer digit.
                    activity.amount1.setNumberString(pendingStr.substring(1,2),decimalPart.substring(1,2));
                    activity.amount2.setNumberString(pendingStr.substring(0,1),decimalPart.substring(0,1));
                    activity.amount3.setNumberString(activity.placeholderNames[5],placeholderValues2[5]);
                    activity.amount4.setNumberString(activity.placeholderNames[4],placeholderValues2[4]);
                    activity.amount5.setNumberString(activity.placeholderNames[3],placeholderValues2[3]);
                    activity.amount6.setNumberString(activity.placeholderNames[2],placeholderValues2[2]);
                    activity.amount7.setNumberString(activity.placeholderNames[1],placeholderValues2[1]);
                    activity.amount8.setNumberString(activity.placeholderNames[0],placeholderValues2[0]);
                } else {
                    activity.amount1.setNumberString(pendingStr.substring(1,2),amountStr.substring(1,2));
                    activity.amount2.setNumberString(pendingStr.substring(0,1),amountStr.substring(0,1));
                    activity.amount3.setNumberString(activity.placeholderNames[5],activity.placeholderValues[5]);
                    activity.amount4.setNumberString(activity.placeholderNames[4],activity.placeholderValues[4]);
                    activity.amount5.setNumberString(activity.placeholderNames[3],activity.placeholderValues[3]);
                    activity.amount6.setNumberString(activity.placeholderNames[2],activity.placeholderValues[2]);
                    activity.amount7.setNumberString(activity.placeholderNames[1],activity.placeholderValues[1]);
                    activity.amount8.setNumberString(activity.placeholderNames[0],activity.placeholderValues[0]);
                    activity.pendingAmount = Double.parseDouble(amountStr);
                }
            }
        });
    }
}
