package tai.mengzhu.circle.entity;

/**
 * A row of the bill: a category's total money, its count of records and its share (a fraction) of
 * its kind's total.
 */
public class class_tablelist {
    private String property;
    private double money;
    private int count;
    /**
     * A fraction, not a percentage: 0.25 means a quarter.
     */
    private double percent;

    public class_tablelist(String property) {
        this.property = property;
    }

    public String getProperty() {
        return property;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
