/*
 * A formula row with title, content and grade; MainActivity lists each one as grade plus title and
 * passes both to MathFormulaActivity.start.
 */
package tai.mengzhu.circle.entity;

/**
 * One row of data.db's formula table.
 */
public class DataModel {
    private String title;
    private String content;
    private String grade;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
