/*
 * Holds a bank name and four amount values as strings, with plain getters and setters and no
 * arithmetic or checks.
 */
package com.obvetor.changshua.merchants.model;

public class GTradingCardInstructions {


private String bankName;
/**
 * The amounts are Strings, so a caller must parse them before comparing them.
 * whiteMonthRemainingAmt is stored as given and is not worked out from whiteMonthLimitAmt here.
 */
private String whiteDayLimitAmt;
private String whiteMonthLimitAmt;
private String whiteMonthRemainingAmt;
private String whiteNumLimitAmt;

public String getBankName() {
return bankName;
}

public String getWhiteDayLimitAmt() {
return whiteDayLimitAmt;
}

public String getWhiteMonthLimitAmt() {
return whiteMonthLimitAmt;
}

public String getWhiteMonthRemainingAmt() {
return whiteMonthRemainingAmt;
}

public String getWhiteNumLimitAmt() {
return whiteNumLimitAmt;
}

public void setBankName(String bankName) {
this.bankName = bankName;
}

public void setWhiteDayLimitAmt(String whiteDayLimitAmt) {
this.whiteDayLimitAmt = whiteDayLimitAmt;
}

public void setWhiteMonthLimitAmt(String whiteMonthLimitAmt) {
this.whiteMonthLimitAmt = whiteMonthLimitAmt;
}

public void setWhiteMonthRemainingAmt(String whiteMonthRemainingAmt) {
this.whiteMonthRemainingAmt = whiteMonthRemainingAmt;
}

public void setWhiteNumLimitAmt(String whiteNumLimitAmt) {
this.whiteNumLimitAmt = whiteNumLimitAmt;
}
}
