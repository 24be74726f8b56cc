/*
 * Holds the setup for a guess-you-like floor: a title that is either local or loaded from the
 * network, the ids of the data loaders for the title and the content, and whether un-liking goods
 * is offered. Only the two loader setters return the builder, so only they can be chained.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.combine.guessyoulike;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;

public class GuessYouLikeBuilder {

    public static interface TitleType {
        int LOCAL = 0;
        int NET = 1;
    }

    public static class Title {
        /**
         * A title is of the network type unless it is set to LOCAL.
         */
        public int Type = TitleType.NET;

        public AdvListBean advListBean;
    }

    private String titleResourceId;
    private String titleDataLoader;
    private String contentDataLoader;

    public Title title;
    public boolean canSupportUnLike = false;

    public void setTitleResourceId(String titleResourceId) {
        this.titleResourceId = titleResourceId;
    }

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public GuessYouLikeBuilder setTitleDataLoader(String source) {
        titleDataLoader = source;
        return this;
    }

    public String getContentDataLoader() {
        return contentDataLoader;
    }

    public GuessYouLikeBuilder setContentDataLoader(String source) {
        contentDataLoader = source;
        return this;
    }

    public String getTitleDataLoader() {
        return titleDataLoader;
    }

    public String getTitleResourceId() {
        return titleResourceId;
    }
}
