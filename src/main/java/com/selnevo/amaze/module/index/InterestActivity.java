/*
 * Runs a two-step picker over interest images passed in as extra data. The first step is a
 * four-column grid of type 0 images, and the second is a three-column grid of all other images.
 * onCreate splits and reorders the images before building the two adapters. One set of selected
 * ids is shared by both grids, so picks made in the first step stay selected. The button's onClick
 * moves from step 0 to step 1; on step 1 it sends the selected ids to MeRepository and closes the
 * screen once the request returns, whether it succeeded or not.
 */
package com.selnevo.amaze.module.index;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.me.MeRepository;
import com.selnevo.amaze.model.models.InterestImage;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InterestActivity extends BaseActivity {

    /**
     * Spacer items have no image or selected views and are never bound, so both fields are
     * nullable; the constructor binds nothing, so onCreateViewHolder binds image items itself.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView
        SimpleDraweeView image;
        @Nullable
        @BindView
        SimpleDraweeView selected;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @BindView
    TextView cnTitle;

    @BindView
    TextView enTitle;

    @BindView
    RecyclerView recyclerView;

    @BindView
    RecyclerView recyclerView2;

    @BindView
    Button button;

    private RecyclerView.Adapter recommendedAdapter;

    private RecyclerView.Adapter bottomAdapter;

    /**
     * 0 while the first grid shows, and 1 after the first button press.
     */
    private int step = 0;

    /**
     * Ids picked in either grid; tapping an already selected image removes its id.
     */
    private Set<String> selectedIds = new HashSet<>();

    private List<InterestImage> gridImages = new ArrayList<>();

    private List<InterestImage> bottomImages = new ArrayList<>();

    @OnClick
    public void onClick() {
        if (step == 0) {
            cnTitle.setText("你喜欢的乐器");
            enTitle.setText("Tap on the instrument you like");
            button.setText(R.string.complete);
            recyclerView.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
            step = 1;
        } else {
            // With nothing selected, the second press does nothing and the screen stays open.
            if (selectedIds.size() > 0) {
                showProgress();
                MeRepository.getInstance().changeInterestImages(selectedIds, new NetworkUtils.ResultListener<Void>() {
                    @Override
                    public void onError(String errorMsg) {
                        hideProgress();
                        finish();
                    }

                    @Override
                    public void onSuccess(Void aVoid) {
                        hideProgress();
                        finish();
                    }
                });
            }

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<InterestImage> images = (List<InterestImage>) getExtraData();
        // Without extra data the activity closes before its layout is set or any view is bound.
        if (null == images) {
            finish();
            return;
        } else {
            List<InterestImage> recommendedImages = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                // Type 0 images feed the first grid; every other type goes to bottomImages in
                // input order.
                if (images.get(i).getType() == 0) {
                    recommendedImages.add(images.get(i));
                } else {
                    bottomImages.add(images.get(i));
                }
            }
            // Take each group of four in the order 0, 2, 1, 3
            for (int i = 0; i < recommendedImages.size(); i += 4) {
                // Example: recommended images a, b, c, d, e become a, c, b, d, e; a short last
                // group skips indices past the end.
                gridImages.add(recommendedImages.get(i));
                if ((i + 2) < recommendedImages.size()) {
                    gridImages.add(recommendedImages.get(i + 2));
                }
                if ((i + 1) < recommendedImages.size()) {
                    gridImages.add(recommendedImages.get(i + 1));
                }
                if ((i + 3) < recommendedImages.size()) {
                    gridImages.add(recommendedImages.get(i + 3));
                }
            }
        }
        setContentView(R.layout.activity_interest);
        ButterKnife.bind(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recommendedAdapter = new RecyclerView.Adapter<InterestActivity.ViewHolder>() {
            // Positions 1 and 3 are blank spacer items
            @Override
            public int getItemViewType(int position) {
                // Example: 3 grid images give 5 rows, with positions 0, 2 and 4 showing images and
                // 1 and 3 blank.
                if (position == 1 || position == 3) {
                    return 1;
                }
                return 0;
            }

            @Override
            public InterestActivity.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                InterestActivity.ViewHolder holder;
                if (viewType == 1) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.interest_item_blank, parent, false);
                    holder = new InterestActivity.ViewHolder(view);
                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.interest_item, parent, false);
                    holder = new InterestActivity.ViewHolder(view);
                    ButterKnife.bind(holder, view);
                    // The cast requires interest_item to place image inside a RelativeLayout; grid
                    // items get 4dp margins.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
                    int margin = DensityUtils.dp2px(InterestActivity.this, 4.0F);
                    layoutParams.setMargins(margin, margin, margin, margin);
                    holder.image.setLayoutParams(layoutParams);
                }
                return holder;
            }

            @Override
            public void onBindViewHolder(final InterestActivity.ViewHolder holder, int position) {
                // Spacers return before the overlay or listener is touched, since their holder has
                // neither view.
                if (position == 1 || position == 3) {
                    return;
                }
                // The two decrements skip the spacers: position 0 maps to image 0, 2 to image 1, 4
                // to image 2, and any later position p to image p - 2.
                if (position > 0) {
                    position--;
                }
                if (position > 1) {
                    position--;
                }
                // With no images the count is still 2, so position 0 reaches this check and is
                // left unbound.
                if (position < gridImages.size()) {
                    final InterestImage interestImage = gridImages.get(position);
                    holder.image.setImageURI(Uri.parse(interestImage.getUrl()));
                    if (selectedIds.contains(interestImage.getId())) {
                        holder.selected.setVisibility(View.VISIBLE);
                    } else {
                        holder.selected.setVisibility(View.GONE);
                    }
                    // The listener is replaced on each bind so a recycled holder toggles the image
                    // it now shows; a click flips the id in selectedIds and the overlay without
                    // notifying the adapter.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectedIds.contains(interestImage.getId())) {
                                selectedIds.remove(interestImage.getId());
                                holder.selected.setVisibility(View.GONE);
                            } else {
                                selectedIds.add(interestImage.getId());
                                holder.selected.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                // One image needs no spacer, and two need only the spacer at 1; otherwise both
                // spacers are added. Example: 2 images give positions 0, 1 and 2, and position 2
                // maps to image 1.
                if (gridImages.size() == 1) {
                    return 1;
                }
                if (gridImages.size() == 2) {
                    return 3;
                }
                return gridImages.size() + 2;
            }
        };
        recyclerView.setAdapter(recommendedAdapter);
        recommendedAdapter.notifyDataSetChanged();

        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(layoutManager2);
        bottomAdapter = new RecyclerView.Adapter<InterestActivity.ViewHolder>() {
            @Override
            public InterestActivity.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.interest_item, parent, false);
                InterestActivity.ViewHolder holder = new InterestActivity.ViewHolder(view);
                ButterKnife.bind(holder, view);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
                // Bottom items get 10dp margins instead of the grid's 4dp.
                int margin = DensityUtils.dp2px(InterestActivity.this, 10.0F);
                layoutParams.setMargins(margin, margin, margin, margin);
                holder.image.setLayoutParams(layoutParams);
                return holder;
            }

            @Override
            public void onBindViewHolder(final InterestActivity.ViewHolder holder, int position) {
                // Positions map straight to bottomImages, with the same toggle logic as the first
                // grid.
                if (position < bottomImages.size()) {
                    final InterestImage interestImage = bottomImages.get(position);
                    holder.image.setImageURI(Uri.parse(interestImage.getUrl()));
                    if (selectedIds.contains(interestImage.getId())) {
                        holder.selected.setVisibility(View.VISIBLE);
                    } else {
                        holder.selected.setVisibility(View.GONE);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectedIds.contains(interestImage.getId())) {
                                selectedIds.remove(interestImage.getId());
                                holder.selected.setVisibility(View.GONE);
                            } else {
                                selectedIds.add(interestImage.getId());
                                holder.selected.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return bottomImages.size();
            }
        };
        recyclerView2.setAdapter(bottomAdapter);
        bottomAdapter.notifyDataSetChanged();
    }
}
