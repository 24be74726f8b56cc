/*
 * Describes one sort option: a display name, a short name, the stort value, and whether the option
 * is currently chosen.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

public class QhSortType {

    private String name;
    private String stort;
    /**
     * Starts false, so a new option stays unchosen until setChoice(true) is called. The boolean
     * accessor is named isChoice.
     */
    private boolean isChoice = false;
    private String abbreviationName;

    public String getAbbreviationName() {
        return abbreviationName;
    }

    public void setAbbreviationName(String abbreviationName) {
        this.abbreviationName = abbreviationName;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStort() {
        return stort;
    }

    public void setStort(String stort) {
        this.stort = stort;
    }
}
