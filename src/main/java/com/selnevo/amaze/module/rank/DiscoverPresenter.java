/*
 * Feeds the discover screen's list. The constructor takes the discover list RankManager already
 * holds or asks it to load one, builds a list adapter whose rows are picked by each page's server
 * type, and posts that adapter on the event bus. Each row is bound from discoverList by one of
 * three binders: an auto-scrolling banner pager, a titled pager with secondary dots, or a
 * horizontal strip of square images. All three send item clicks through the same logging, a
 * discover_click request and startActivity. pagePositions remembers which page each titled pager
 * showed, so recycled rows come back where the user left them.
 */
package com.selnevo.amaze.module.rank;

import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.models.DiscoverList;
import com.selnevo.amaze.model.models.ExploreData;
import com.selnevo.amaze.model.models.ExplorePage;
import com.selnevo.amaze.module.rank.adapter.BannerPagerAdapter;
import com.selnevo.amaze.module.rank.adapter.DiscoverListAdapter;
import com.selnevo.amaze.module.rank.manager.RankManager;
import com.selnevo.amaze.module.rank.event.DiscoverAdapterEvent;
import com.selnevo.amaze.module.rank.view.DiscoverBannerPager;
import com.selnevo.amaze.module.rank.view.viewholder.TypeOneViewHolder;
import com.selnevo.amaze.module.rank.view.viewholder.TypeThreeViewHolder;
import com.selnevo.amaze.module.rank.view.viewholder.TypeTwoViewHolder;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.logsdk.GlobalParams;
import com.selnevo.support.framework.net.NetworkUtils.ResultListener;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.model.FromDetailBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoverPresenter extends BasePresenter {

    /**
     * Created in the constructor and posted on the bus; the success callback in loadData calls
     * notifyDataSetChanged on it.
     */
    private DiscoverListAdapter adapter;

    /**
     * The data every row is bound from. While it is null getCount reports no rows. Each successful
     * load replaces it whole.
     */
    private DiscoverList discoverList;

    /**
     * Maps a list row index to the pager position its titled pager last showed, with -1000 meaning
     * not saved yet. Stays null when the data came only from RankManager's held list, and is
     * rebuilt on each successful load, so saved positions reset after a reload.
     */
    private HashMap<Integer, Integer> pagePositions;

    public DiscoverPresenter(final PresenterView presenterView) {
        super(presenterView);

        // Runs before the adapter is assigned; the held-list path never touches the adapter, and
        // the load path touches it only in its success callback.
        loadData(true);
        adapter = new DiscoverListAdapter(presenterView.getViewContext()) {

            @Override
            public int getCount() {
                if (discoverList == null || discoverList.getDiscoverPage() == null)
                    return 0;
                // One row per page plus a trailing footer, e.g. three pages give a count of 4 and
                // position 3 becomes the footer.
                return discoverList.getDiscoverPage().size() + 1;
            }

            // 4: footer, 3: page without type, 5: unsupported page type
            @Override
            public int getItemViewType(int position) {
                int res;
                // The footer test comes first because the footer position has no page behind it,
                // and indexing getDiscoverPage() there would run past its end.
                if (position == getCount() - 1) {
                    res = 4;
                } else if (discoverList.getDiscoverPage().get(position).getType() == null) {
                    res = 3;
                } else {
                    // Server type 0 maps to the banner view, 1 to the pager view and 2 to the
                    // horizontal list. Any other value shares type 5.
                    int type = discoverList.getDiscoverPage().get(position).getType();
                    res = (type == 0 ? 0 : (type == 2 ? 2 : (type == 1 ? 1 : 5)));
                }
                return res;
            }

            @Override
            public int getViewTypeCount() {
                // ListView expects view types from 0 to count - 1; the types here run from 0 to 5,
                // so the count is 6.
                return 6;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView;
                // Rows of type 3 always get a fresh TextView with a loading message, ignoring
                // convertView.
                if (getItemViewType(position) == 3) {
                    view = new TextView(presenterView.getViewContext());
                    ((TextView) view).setText("数据加载中，请稍等...");
                } else {
                    // Screen width in pixels sets the pager heights below.
                    int displayWidth = presenterView.getViewContext().getResources().getDisplayMetrics().widthPixels;
                    // Each case inflates its layout and holder only when there is no recycled
                    // view; a recycled view of the same type carries its holder in its tag. Type 0
                    // uses TypeOneViewHolder, type 1 uses TypeThreeViewHolder, type 2 uses
                    // TypeTwoViewHolder.
                    switch (getItemViewType(position)) {
                        case 0:
                            TypeOneViewHolder holderBanner;
                            if (view == null) {
                                view = LayoutInflater.from(presenterView.getViewContext()).inflate(R.layout.fragment_discover_banner, null);
                                holderBanner = new TypeOneViewHolder(view);
                                ButterKnife.bind(holderBanner, view);
                                // The tag is read back when the row is recycled. The banner's
                                // height is then fixed at 42/75 of the screen width, e.g. a 1080px
                                // screen gives 1080 * 42 / 75 = 604 with integer division.
                                view.setTag(holderBanner);
                                // 设置图片的高度
                                holderBanner.discoverBannerPager.getLayoutParams().height = displayWidth * 42 / 75;
                            } else {
                                holderBanner = (TypeOneViewHolder) view.getTag();
                            }
                            bindBannerPage(position, holderBanner);
                            break;
                        case 1:
                            TypeThreeViewHolder holderThree;
                            if (view == null) {
                                view = LayoutInflater.from(presenterView.getViewContext()).inflate(R.layout.discover_content_type_three, null);
                                holderThree = new TypeThreeViewHolder(view);
                                ButterKnife.bind(holderThree, view);
                                // The pager height is then set to 9/16 of the screen width less
                                // 34dp, e.g. 1080px with 34dp as 102px gives 978 * 9 / 16 = 550.
                                view.setTag(holderThree);
                                // 设置图片的高度
                                holderThree.typeThreeViewPager.getLayoutParams().height = (displayWidth - DensityUtils.dpToPx(presenterView.getViewContext(), 34)) * 9 / 16;
                            } else {
                                holderThree = (TypeThreeViewHolder) view.getTag();
                            }
                            // The row index is stored on the holder at every bind, so the pager
                            // listener and click handlers record against the row the holder shows
                            // now, not the row it was built for.
                            holderThree.position = position;
                            bindPagerPage(position, holderThree);
                            break;
                        case 2:
                            TypeTwoViewHolder holderList;
                            if (view == null) {
                                view = LayoutInflater.from(presenterView.getViewContext()).inflate(R.layout.fragment_discover_list, null);
                                holderList = new TypeTwoViewHolder(view);
                                ButterKnife.bind(holderList, view);
                                view.setTag(holderList);
                            } else {
                                holderList = (TypeTwoViewHolder) view.getTag();
                            }
                            // Each strip item is a square this many pixels wide.
                            int itemWidth = DensityUtils.dpToPx(presenterView.getViewContext(), 150);
                            bindListPage(itemWidth, position, holderList);
                            break;
                        case 4:
                            // The footer has no data to bind, so a recycled footer is returned as
                            // it is.
                            if (view == null) {
                                view = LayoutInflater.from(presenterView.getViewContext()).inflate(R.layout.item_discover_bottom, null);
                            }
                            break;
                        case 5:
                            // Unknown server types show a fixed prompt to update the app.
                            if (view == null) {
                                view = new TextView(presenterView.getViewContext());
                                ((TextView) view).setText("请更新到新版");
                            }
                            break;
                        default:
                            break;
                    }
                }
                return view;
            }

            /**
             * Banner类型
             * @param position
             * @param holderBanner
             */
            private void bindBannerPage(final int position, TypeOneViewHolder holderBanner) {
                // Builds two image views per item, one dot per item, and a pager adapter that
                // reports Integer.MAX_VALUE pages and maps each pager position onto the views by
                // modulo, so the banner scrolls without end in both directions. pageIndex is the
                // list row and is logged with each click.
                final int pageIndex = position;
                final ExplorePage explorePage = discoverList.getDiscoverPage().get(pageIndex);
                final int size = explorePage.getData().size();
                // 如果banner列表为0无须填充页面
                if (size == 0)
                    return;

                // Views are built anew on every bind, so a recycled row never shows the previous
                // page's items.
                List<SimpleDraweeView> dynamicSimpleDraweeViewList = new ArrayList<>();
                dynamicSimpleDraweeViewList.clear();

                //开启轮训
                final LinearLayout bannerDotLayout = holderBanner.bannerDotLayout;
                final DiscoverBannerPager discoverBannerPager = holderBanner.discoverBannerPager;
                // With one item no dots are shown. Otherwise the old dots are removed first, since
                // the holder may be recycled, and one dot per item is added, the first marked
                // selected.
                if (size == 1 || size == 0) {
                    bannerDotLayout.setVisibility(View.GONE);
                } else {
                    bannerDotLayout.setVisibility(View.VISIBLE);
                    bannerDotLayout.removeAllViews();
                    // 初始化小红点
                    LinearLayout.LayoutParams ivLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    ivLayoutParams.setMargins(10, 0, 10, 0);
                    ImageView imageView = new ImageView(presenterView.getViewContext());
                    imageView.setTag(0);
                    imageView.setImageResource(R.mipmap.pointreal);
                    imageView.setLayoutParams(ivLayoutParams);
                    bannerDotLayout.addView(imageView, 0);
                    // Dots 1 to size - 1 start unselected; each dot's tag is its item index.
                    for (int i = 1; i < size; i++) {
                        imageView = new ImageView(presenterView.getViewContext());
                        imageView.setImageResource(R.mipmap.pointvirtual);
                        imageView.setLayoutParams(ivLayoutParams);
                        imageView.setTag(i);
                        bannerDotLayout.addView(imageView, i);
                    }
                }
                // Each item gets two views, e.g. size 3 gives views 0 to 5 showing items 0, 1, 2,
                // 0, 1, 2. With this doubling, pager positions p - 1, p and p + 1 land on three
                // different views even when size is 2, so no view is needed in two places at once.
                for (int i = 0; i < size * 2; i++) {
                    //元素索引
                    final int itemIndex = i % size;
                    // create item view.
                    View item = LayoutInflater.from(presenterView.getViewContext()).inflate(R.layout.dynamic_simpledraweeview, null);
                    SimpleDraweeView dynamicSimpleDraweeGif = (SimpleDraweeView) item.findViewById(R.id.dynamic_view);
                    dynamicSimpleDraweeGif.setImageURI(Uri.parse(explorePage.getData().get(i % size).getCover()));
                    dynamicSimpleDraweeGif.setTag(i);

                    // Both copies of an item share itemIndex, so a click logs the same item number
                    // whichever copy was tapped. A click is logged with the display id, page and
                    // item, sent as a discover_click request, and then opens the item's url with
                    // its title.
                    dynamicSimpleDraweeGif.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //记录日志
                            ActionLogger.createWith("discover",
                                    new FromDetailBuilder()
                                            .setId(discoverList.getDisplayId())
                                            .generateFromDetailJson()
                            ).logClickDiscover(
                                    pageIndex + "",
                                    itemIndex + "",
                                    explorePage.getData().get(itemIndex).getUrl(),
                                    new Gson().toJson(explorePage.getData().get(itemIndex).getMeta())
                            );
                            RequestFactory.createRequest("discover_click")
                                    .addParam("discover_id", discoverList.getDisplayId())
                                    .addParam("page_num", pageIndex + "")
                                    .addParam("item_num", itemIndex + "")
                                    .addParam("url", explorePage.getData().get(itemIndex).getUrl())
                                    .send();
                            startActivity(presenterView.getViewContext(),
                                    explorePage.getData().get(itemIndex).getUrl(),
                                    explorePage.getData().get(itemIndex).getTitle());
                        }
                    });

                    dynamicSimpleDraweeViewList.add(dynamicSimpleDraweeGif);
                }

                // 设置PagerAdapter
                discoverBannerPager.setAdapter(new BannerPagerAdapter() {
                    @Override
                    public int getCount() {
                        // One item gives a single page; more items give an effectively endless
                        // count, which instantiateItem folds back onto the views by modulo.
                        return size == 0 ? 0 : (size == 1 ? 1 : (dynamicSimpleDraweeViewList == null ? 0 : Integer.MAX_VALUE));
                    }

                    // Removes the view that this position maps to by modulo.
                    @Override
                    public void destroyItem(View container, int position, Object object) {
                        ((ViewPager) container).removeView(dynamicSimpleDraweeViewList.get(position % dynamicSimpleDraweeViewList.size()));
                    }

                    // A view may be asked for at a new position while it is still attached at an
                    // old one, and Android refuses to add a view that already has a parent, so it
                    // is detached first.
                    @Override
                    public Object instantiateItem(View container, int position) {
                        ViewGroup parent = (ViewGroup) dynamicSimpleDraweeViewList.get(position % dynamicSimpleDraweeViewList.size()).getParent();
                        if (parent != null) {
                            parent.removeView(dynamicSimpleDraweeViewList.get(position % dynamicSimpleDraweeViewList.size()));
                        }
                        ((ViewPager) container).addView(dynamicSimpleDraweeViewList.get(position % dynamicSimpleDraweeViewList.size()));
                        return dynamicSimpleDraweeViewList.get(position % dynamicSimpleDraweeViewList.size());
                    }
                });
                // The pager starts deep in the endless range so the user can also swipe backwards,
                // e.g. size 3 gives 6 views and position 600; 600 % 6 = 0 and 600 % 3 = 0 pick the
                // first view and the first dot. One item starts at 1.
                int autoCurrIndex = size == 1 ? 1 : dynamicSimpleDraweeViewList.size() * 100;
                discoverBannerPager.setCurrentItem(autoCurrIndex);
                discoverBannerPager.getAdapter().notifyDataSetChanged();
                // Auto scrolling runs only when there are at least two items.
                if (size == 1 || size == 0) {
                    discoverBannerPager.autoScroll = false;
                    discoverBannerPager.stopAutoScroll();
                } else {
                    discoverBannerPager.autoScroll = true;
                    discoverBannerPager.startAutoScroll();
                }

                //Banner滑动事件
                discoverBannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The pager position folds back to an item index for the dot, e.g.
                        // position 601 with size 3 selects dot 1.
                        selectDot(position % size, bannerDotLayout);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // State 0 is idle and 1 is dragging. Auto scrolling stops while the user
                        // drags and resumes once the pager is at rest; state 2, settling, changes
                        // nothing.
                        if (state == 0) {
                            discoverBannerPager.startAutoScroll();
                        } else if (state == 1) {
                            discoverBannerPager.stopAutoScroll();
                        }
                    }
                });
            }

            private void bindListPage(final int itemWidth, int pageIndex, TypeTwoViewHolder holderList) {
                // Fills a horizontal strip of square images, one per item, under the page's title
                // and subtitle. pageIndex is the list row and is logged with each click.
                final ExplorePage explorePage = discoverList.getDiscoverPage().get(pageIndex);
                // 如果列表为0无须填充页面
                if (explorePage.getData().size() == 0)
                    return;

                ImageView gotoBig = holderList.goRight;
                // The title hides when null or empty; the subtitle below also hides when it holds
                // only whitespace, because it is trimmed first.
                if (explorePage.getTitle() == null || explorePage.getTitle().equals("")) {
                    holderList.typeTwoTitle.setVisibility(View.GONE);
                } else {
                    holderList.typeTwoTitle.setVisibility(View.VISIBLE);
                    holderList.typeTwoTitle.setText(explorePage.getTitle());
                }
                if (explorePage.getSubTitle() == null || explorePage.getSubTitle().trim().equals("")) {
                    holderList.typeTwoSubtitle.setVisibility(View.GONE);
                } else {
                    holderList.typeTwoSubtitle.setVisibility(View.VISIBLE);
                    holderList.typeTwoSubtitle.setText(explorePage.getSubTitle());
                }

                // The right arrow stays hidden for this row type.
                gotoBig.setVisibility(View.GONE);
                LinearLayout discoverItemList = holderList.discoverItemList;
                // The holder may come from another row, so its images are cleared before the strip
                // is refilled.
                discoverItemList.removeAllViews();
                for (int i = 0; i < explorePage.getData().size(); i++) {
                    SimpleDraweeView imageView = new SimpleDraweeView(presenterView.getViewContext());
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                    // Half of 5dp goes on each side, so neighbours sit about 5dp apart; integer
                    // division drops an odd pixel, e.g. 15px gives 7 per side.
                    int margin = DensityUtils.dpToPx(presenterView.getViewContext(), 5) / 2;
                    layoutParams.setMargins(margin, 0, margin, 0);
                    imageView.setLayoutParams(layoutParams);
                    Uri newUri = Uri.parse(explorePage.getData().get(i).getCover());
                    imageView.setImageURI(newUri);
                    final int itemIndex = i;
                    // Same click flow as the banner: log the click, send discover_click, open the
                    // item's url with its title.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActionLogger.createWith("discover",
                                    new FromDetailBuilder()
                                            .setId(discoverList.getDisplayId())
                                            .generateFromDetailJson()
                            ).logClickDiscover(
                                    pageIndex + "",
                                    itemIndex + "",
                                    explorePage.getData().get(itemIndex).getUrl(),
                                    new Gson().toJson(explorePage.getData().get(itemIndex).getMeta())
                            );
                            RequestFactory.createRequest("discover_click")
                                    .addParam("discover_id", discoverList.getDisplayId())
                                    .addParam("page_num", pageIndex + "")
                                    .addParam("item_num", itemIndex + "")
                                    .addParam("url", explorePage.getData().get(itemIndex).getUrl())
                                    .send();
                            startActivity(presenterView.getViewContext(), explorePage.getData().get(itemIndex).getUrl(),
                                    explorePage.getData().get(itemIndex).getTitle());
                        }
                    });
                    discoverItemList.addView(imageView, i);
                }
            }

            private void bindPagerPage(final int position, final TypeThreeViewHolder holderThree) {
                // Binds a titled pager row: the page title and subtitle, the current item's title
                // and subtitle, secondary dots, and an endless pager built like the banner's but
                // without starting auto scroll. The pager position is saved in pagePositions as
                // the user swipes and is restored when the row is bound again.
                final ExplorePage page = discoverList.getDiscoverPage().get(position);
                final int size = page.getData().size();
                // 如果banner列表为0无须填充页面
                if (size == 0)
                    return;

                List<View> dynamicSimpleDraweeViewListThree = new ArrayList<>();
                dynamicSimpleDraweeViewListThree.clear();

                final LinearLayout dotLayout = holderThree.typeThreeDotLayout;

                final DiscoverBannerPager typeThreeViewPager = holderThree.typeThreeViewPager;

                // On each page change the item title and subtitle follow the item at position %
                // size, the position is saved under the row the holder shows now, and the matching
                // dot is selected.
                ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (page.getData().get(position % size).getTitle() == null || page.getData().get(position % size).getTitle().equals("")) {
                            holderThree.itemTitleView.setVisibility(View.GONE);
                        } else {
                            holderThree.itemTitleView.setVisibility(View.VISIBLE);
                            holderThree.itemTitleView.setText(page.getData().get(position % size).getTitle());
                        }
                        if (page.getData().get(position % size).getSubtitle() == null || page.getData().get(position % size).getSubtitle().equals("")) {
                            holderThree.itemInfoView.setVisibility(View.GONE);
                        } else {
                            holderThree.itemInfoView.setVisibility(View.VISIBLE);
                            holderThree.itemInfoView.setText(page.getData().get(position % size).getSubtitle());
                        }
                        // pagePositions is null until a network load succeeds, so positions are
                        // not kept when the data came only from the held list.
                        if (pagePositions != null) {
                            pagePositions.put(holderThree.position, position);
                        }
                        selectDotSecondary(position % size, dotLayout);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };

                // The holder may come from another pager row; removing its listeners first keeps
                // an old listener from writing positions for a row it no longer shows.
                typeThreeViewPager.clearOnPageChangeListeners();
                typeThreeViewPager.addOnPageChangeListener(pageChangeListener);

                if (page.getTitle() == null || page.getTitle().equals("")) {
                    holderThree.typeTitleView.setVisibility(View.GONE);
                } else {
                    holderThree.typeTitleView.setVisibility(View.VISIBLE);
                    holderThree.typeTitleView.setText(page.getTitle());
                }

                // As in the strip rows, a subtitle of only whitespace is hidden.
                if (page.getSubTitle() == null || page.getSubTitle().trim().equals("")) {
                    holderThree.typeSubtitleView.setVisibility(View.GONE);
                } else {
                    holderThree.typeSubtitleView.setVisibility(View.VISIBLE);
                    holderThree.typeSubtitleView.setText(page.getSubTitle() + "");
                }

                // Before the new adapter is set, the item texts come from the pager's current
                // position, which on a recycled holder is wherever the previous binding left it,
                // e.g. current item 601 with size 3 reads item 1.
                if (page.getData().get(typeThreeViewPager.getCurrentItem() % size).getTitle() == null || page.getData().get(typeThreeViewPager.getCurrentItem() % size).getTitle().equals("")) {
                    holderThree.itemTitleView.setVisibility(View.GONE);
                } else {
                    holderThree.itemTitleView.setVisibility(View.VISIBLE);
                    holderThree.itemTitleView.setText(page.getData().get(typeThreeViewPager.getCurrentItem() % size).getTitle());
                }
                if (page.getData().get(typeThreeViewPager.getCurrentItem() % size).getSubtitle() == null || page.getData().get(typeThreeViewPager.getCurrentItem() % size).getSubtitle().equals("")) {
                    holderThree.itemInfoView.setVisibility(View.GONE);
                } else {
                    holderThree.itemInfoView.setVisibility(View.VISIBLE);
                    holderThree.itemInfoView.setText(page.getData().get(typeThreeViewPager.getCurrentItem() % size).getSubtitle());
                }


                // Dots follow the banner's rules: none for one item, otherwise rebuilt with one
                // dot per item.
                if (size == 1 || size == 0) {
                    dotLayout.setVisibility(View.GONE);
                } else {
                    dotLayout.setVisibility(View.VISIBLE);
                    dotLayout.removeAllViews();
                    // 初始化小红点
                    LinearLayout.LayoutParams ivLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    ivLayoutParams.setMargins(10, 0, 10, 0);
                    ImageView imageView = new ImageView(presenterView.getViewContext());
                    imageView.setTag(0);
                    imageView.setImageResource(R.mipmap.pointreal);
                    imageView.setLayoutParams(ivLayoutParams);
                    dotLayout.addView(imageView, 0);
                    for (int i = 1; i < page.getData().size(); i++) {
                        imageView = new ImageView(presenterView.getViewContext());
                        imageView.setImageResource(R.mipmap.pointvirtual);
                        imageView.setLayoutParams(ivLayoutParams);
                        imageView.setTag(i);
                        dotLayout.addView(imageView, i);
                    }
                }


                // Two views per item as in the banner, so neighbouring positions never share a
                // view. Here the list holds the inflated item root, not the SimpleDraweeView
                // inside it.
                for (int i = 0; i < size * 2; i++) {
                    final int itemIndex = i % size;
                    View item = LayoutInflater.from(presenterView.getViewContext()).inflate(R.layout.dynamic_simpledraweeview, null);
                    SimpleDraweeView dynamicSimpleDraweeGifThree = (SimpleDraweeView) item.findViewById(R.id.dynamic_view);
                    dynamicSimpleDraweeGifThree.setImageURI(Uri.parse(page.getData().get(i % size).getCover()));
                    // The row number is read from holderThree.position when tapped, so a click
                    // logs the row the holder shows at that moment.
                    dynamicSimpleDraweeGifThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActionLogger.createWith("discover",
                                    new FromDetailBuilder()
                                            .setId(discoverList.getDisplayId())
                                            .generateFromDetailJson()
                            ).logClickDiscover(
                                    holderThree.position + "",
                                    itemIndex + "",
                                    page.getData().get(itemIndex).getUrl(),
                                    new Gson().toJson(page.getData().get(itemIndex).getMeta())
                            );
                            RequestFactory.createRequest("discover_click")
                                    .addParam("discover_id", discoverList.getDisplayId())
                                    .addParam("page_num", holderThree.position + "")
                                    .addParam("item_num", itemIndex + "")
                                    .addParam("url", page.getData().get(itemIndex).getUrl())
                                    .send();
                            startActivity(presenterView.getViewContext(), page.getData().get(itemIndex).getUrl(), page.getData().get(itemIndex).getTitle());
                        }
                    });
                    dynamicSimpleDraweeViewListThree.add(item);
                }

                // 设置PagerAdapter
                typeThreeViewPager.setAdapter(new BannerPagerAdapter() {
                    @Override
                    public int getCount() {
                        return size == 0 ? 0 : (size == 1 ? 1 : (dynamicSimpleDraweeViewListThree == null ? 0 : Integer.MAX_VALUE));
                    }

                    @Override
                    public void destroyItem(View container, int position, Object object) {
                        ((ViewPager) container).removeView(dynamicSimpleDraweeViewListThree.get(position % dynamicSimpleDraweeViewListThree.size()));
                    }

                    @Override
                    public Object instantiateItem(View container, int position) {
                        // The view is detached from any old parent first, for the same reason as
                        // in the banner adapter.
                        ViewGroup parent = (ViewGroup) dynamicSimpleDraweeViewListThree.get(position % dynamicSimpleDraweeViewListThree.size()).getParent();
                        if (parent != null) {
                            parent.removeView(dynamicSimpleDraweeViewListThree.get(position % dynamicSimpleDraweeViewListThree.size()));
                        }
                        ((ViewPager) container).addView(dynamicSimpleDraweeViewListThree.get(position % dynamicSimpleDraweeViewListThree.size()));
                        return dynamicSimpleDraweeViewListThree.get(position % dynamicSimpleDraweeViewListThree.size());
                    }
                });

                typeThreeViewPager.getAdapter().notifyDataSetChanged();

                // -1000 marks a page whose pager position has not been stored yet
                if (pagePositions == null || pagePositions.get(position) == -1000) {
                    // With no saved position the pager starts at 100 times the view count, e.g. 4
                    // items give 8 views and position 800; one item starts at 1.
                    int autoCurrIndexTwo = size == 1 ? 1 : dynamicSimpleDraweeViewListThree.size() * 100;
                    typeThreeViewPager.setCurrentItem(autoCurrIndexTwo);
                } else {
                    // A saved position is restored and its dot is marked directly, e.g. saved
                    // position 805 with size 4 selects dot 1.
                    typeThreeViewPager.setCurrentItem(pagePositions.get(position));
                    selectDotSecondary(pagePositions.get(position) % size, dotLayout);
                }
            }

            // Marks the child at index selected and every other child unselected; callers pass
            // position % size, which stays inside the size dots built for the page.
            private void selectDot(int index, LinearLayout bannerDotLayout) {
                for (int i = 0; i < bannerDotLayout.getChildCount(); i++) {
                    if (i == index) {
                        ((ImageView) bannerDotLayout.getChildAt(i)).setImageResource(R.mipmap.pointreal);
                    } else {
                        ((ImageView) bannerDotLayout.getChildAt(i)).setImageResource(R.mipmap.pointvirtual);
                    }
                }
            }

            // Works like selectDot but with the secondary dot images used by the titled pager
            // rows.
            private void selectDotSecondary(int index, LinearLayout bannerDotLayout) {
                for (int i = 0; i < bannerDotLayout.getChildCount(); i++) {
                    if (i == index) {
                        ((ImageView) bannerDotLayout.getChildAt(i)).setImageResource(R.mipmap.pointreal2);
                    } else {
                        ((ImageView) bannerDotLayout.getChildAt(i)).setImageResource(R.mipmap.pointvirtual2);
                    }
                }
            }
        };
        // Hands the finished adapter to bus subscribers, which can attach it to the list.
        getBus().post(new DiscoverAdapterEvent(adapter));

    }

    /**
     * Uses the list RankManager already holds when allowed; when not allowed, or when it holds
     * none, asks RankManager to load one. Passing false forces a load while the held list, if any,
     * stays on screen, and the progress indicator shows only when there is nothing to display
     * meanwhile.
     */
    public void loadData(boolean mayFromCache) {
        discoverList = RankManager.getInstance().getDiscoverList();
        if (discoverList == null || mayFromCache == false) {
            if (discoverList == null)
                showProgress();

            RankManager.getInstance().loadDiscover(new ResultListener<DiscoverList>() {
                @Override
                public void onError(String msg) {
                    // On error the held list, if any, stays in place.
                    hideProgress();
                    toast(msg);
                }

                @Override
                public void onSuccess(DiscoverList result) {
                    hideProgress();
                    discoverList = result;
                    if (discoverList.getDiscoverPage() != null) {
                        // Every page starts with the -1000 marker, so titled pagers open at their
                        // default position after each load.
                        pagePositions = new HashMap<>(discoverList.getDiscoverPage().size());
                        for (int i = 0; i < discoverList.getDiscoverPage().size(); i++) {
                            pagePositions.put(i, -1000);
                        }
                        // Rows are refreshed only when the result has pages; with none,
                        // discoverList is still replaced, and getCount reports zero rows on the
                        // next redraw.
                        adapter.notifyDataSetChanged();
                    }
                    // The tracking tag follows the display id of the list now held.
                    GlobalParams.getInstance().setTrackTag(discoverList.getDisplayId());
                }
            });
        } else {
            // A held list needs no load, only the tracking tag.
            GlobalParams.getInstance().setTrackTag(discoverList.getDisplayId());
        }
    }
}
