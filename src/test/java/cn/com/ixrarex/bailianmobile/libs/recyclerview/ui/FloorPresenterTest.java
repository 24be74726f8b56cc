/*
 * Checks how an AbstractPresenter hands loadMore to its single floor combine, and how an empty
 * answer reaches the load-more UI. Each test builds a presenter with presenterOf and attaches the
 * shared ILoadMoreUI. It then calls loadMore. The UI callbacks and the combine's adapter append
 * names to events, so each assertion compares the whole recorded call order as one list string.
 * The tests always call attachUI before loadMore.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.combine.guessyoulike.GuessYouLikeCombine;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.combine.guessyoulike.IGuessYouLikeAdapter;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.blank.BlankFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.AbstractFloorCombine;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.AbstractPresenter;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.ICombinesProvider;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.IFloorCombine;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.ILoadMoreUI;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.IUI;

@RunWith(RobolectricTestRunner.class)
public class FloorPresenterTest {

    /**
     * Records every callback in call order. JUnit makes a new instance for each test method, so
     * each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * A real RecyclerView on a Robolectric activity, so the presenter has a view to set its
     * adapter on and the second test can read the item count.
     */
    private final RecyclerView recyclerView = new RecyclerView(Robolectric.buildActivity(Activity.class).get());

    /**
     * getActivity returns null, so no activity reaches the presenter through this UI; only the
     * RecyclerView and the two callbacks carry anything.
     */
    private final ILoadMoreUI ui = new ILoadMoreUI() {
        @Override
        public Activity getActivity() {
            return null;
        }

        @Override
        public RecyclerView getRecyclerView() {
            return recyclerView;
        }

        @Override
        public void showInfo() {
            events.add("showInfo");
        }

        @Override
        public void stopLoadMore(boolean success) {
            events.add("stopLoadMore " + success);
        }
    };

    /**
     * The provider ignores the key and always returns a one-element list holding the given
     * combine. visitNet is empty, so the presenter itself makes no network request.
     */
    private static AbstractPresenter presenterOf(final IFloorCombine combine) {
        return new AbstractPresenter(7) {
            @Override
            protected ICombinesProvider provideCombinesProvider() {
                return new ICombinesProvider() {
                    @Override
                    public List<IFloorCombine> createCombines(int key) {
                        return Collections.singletonList(combine);
                    }
                };
            }

            @Override
            public void visitNet(boolean userRefresh) {
            }
        };
    }

    @Test
    public void loadMoreGoesToTheCombineThatLoadsMore() {
        // The expected events show that attaching the UI triggers onRefresh once, and that
        // loadMore then reaches onLoadMore with the very same UI object.
        AbstractPresenter presenter = presenterOf(new GuessYouLikeCombine(0, new IGuessYouLikeAdapter() {
            @Override
            public void onRefresh(IUI ui, IFloorCombine floorCombine) {
                events.add("refresh");
            }

            @Override
            public void onLoadMore(IUI loadUi, IFloorCombine floorCombine) {
                assertSame(ui, loadUi);
                events.add("loadMore");
            }
        }));

        presenter.attachUI(ui);
        presenter.loadMore();

        assertEquals("[refresh, loadMore]", events.toString());
    }

    @Test
    public void noDataShowsInfoAndStopsLoadingMore() {
        AbstractPresenter presenter = presenterOf(new AbstractFloorCombine(7) {
            @Override
            protected void onUIReady(IUI ui, boolean isWrappedByOtherCombine) {
                // A blank floor is added before the info is inserted. The item count of zero below
                // shows it does not stay in the adapter once the no-data info takes over.
                add(BlankFactory.createBlankFloor(10, -1));
                infoCombineDataChanged();
                // the answer had nothing to show
                info2Insert(ui);
            }
        });

        presenter.attachUI(ui);
        presenter.loadMore();

        assertEquals(0, recyclerView.getAdapter().getItemCount());
        // The order matters: showInfo comes first, then stopLoadMore with false.
        assertEquals("[showInfo, stopLoadMore false]", events.toString());
    }
}
