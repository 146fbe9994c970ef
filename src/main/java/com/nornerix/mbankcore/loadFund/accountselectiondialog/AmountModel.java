package com.nornerix.mbankcore.loadFund.accountselectiondialog;

/**
 * One preset amount chip. amount is the text shown and typed into the amount field; checked marks
 * the chip the user tapped last.
 */
public class AmountModel {
    String amount;
    boolean checked;

    public AmountModel(String amount, boolean checked) {
        this.amount = amount;
        this.checked = checked;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
