package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A kept account: its category, money, whether it is an income (else an expense), pay mode and
 * date (yyyy-MM-dd); the id comes from LitePalSupport.
 */
public class class_KeepAccount extends LitePalSupport {
    /**
     * The category name. The bill groups by it and the detail screen picks the icon by it.
     */
    private String property;
    private double money;
    private boolean income;
    private String payMode;
    /**
     * Stored as yyyy-MM-dd text. ActivityBill matches a month by its "yyyy-MM-" prefix, so the
     * month must stay zero-padded.
     */
    private String date;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isIncome() {
        return income;
    }

    public void setIncome(boolean income) {
        this.income = income;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
