package home;

/**
 * One row of the "tab" table: a chapter title and its text.
 */
public final class TabItem {

    public final String title;

    public final String text;

    /**
     * Fields are final; a changed row needs a new TabItem.
     */
    public TabItem(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
