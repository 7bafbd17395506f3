package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A memo-book note: its title and content; the id comes from LitePalSupport.
 */
public class Bwlmodel extends LitePalSupport {
    /**
     * Persisted by LitePal through save(); each field is a column.
     */
    private String title;
    private String content;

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
}
