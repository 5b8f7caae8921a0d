/*
 * Shows one article from a DataMaverick passed under the "data" argument: header text, a cover
 * image, an author list and the HTML body in a WebView. Once the page has loaded, a body taller
 * than 1600 px is clipped behind a "show more" button, and a shorter body is shown in full.
 * isShowMore records which of these states applies, and it chooses which spacer the bottom-scroll
 * gesture uses. Reaching the bottom once reveals that spacer, and reaching it again moves the
 * enclosing ViewPager2 to page 1.
 */
package com.talnora.liputan6.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.AuthorNameAdapter;
import com.talnora.liputan6.android.databinding.FrmWvLgcBinding;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.Author;
import com.talnora.liputan6.android.model.DataMaverick;

import java.util.ArrayList;
import java.util.List;

public class FrmWebViewLgc extends Fragment {

    /**
     * Set in onCreate from the arguments. initUi dereferences it, so the fragment must be given a
     * "data" argument.
     */
    public DataMaverick dataMaverick;
    FrmWvLgcBinding binding;
    /**
     * isDefined ensures the clip-or-expand decision is made only once, even if the WebView reports
     * full progress again.
     */
    boolean isShowMore = false, isDefined = false;
    List<Author> list;
    AuthorNameAdapter authorNameAdapter;
    /**
     * Only the one-argument constructor sets this. When the system recreates the fragment it uses
     * the no-argument constructor, so viewPager2 is null then and the page switch is skipped.
     */
    ViewPager2 viewPager2;

    public FrmWebViewLgc() {
    }

    public FrmWebViewLgc(ViewPager2 vp2) {
        viewPager2 = vp2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataMaverick = (DataMaverick) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.frm_wv_lgc, container, false);
        initUi();
        binding.btBack.setOnClickListener(v -> getActivity().onBackPressed());
        // Expanding removes the 1600 px clip by giving the WebView container a wrap_content
        // height, and it swaps the button for the bottom section.
        binding.btShowMore.setOnClickListener(v -> {
            isShowMore = true;
            binding.llShowMore.setVisibility(View.GONE);
            binding.llBot.setVisibility(View.VISIBLE);
            binding.rlWv.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        });

        // At the bottom: first reveal the spacer, on the next hit move to the next page
        binding.nsc.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // This fires only at exactly the largest scroll offset; for example, content 2400 px
            // tall in a 1600 px viewport fires at scrollY 800. Showing the spacer adds room below,
            // so reaching the new bottom is needed before the pager moves.
            if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
                if (!isShowMore) {
                    if (binding.spaceMore.getVisibility() == View.GONE) {
                        binding.spaceMore.setVisibility(View.VISIBLE);
                    } else if (viewPager2 != null) {
                        // The pager always moves to position 1, with smooth scrolling.
                        viewPager2.setCurrentItem(1, true);
                    }
                } else {
                    if (binding.space.getVisibility() == View.GONE) {
                        binding.space.setVisibility(View.VISIBLE);
                    } else if (viewPager2 != null) {
                        viewPager2.setCurrentItem(1, true);
                    }
                }
            }
        });
        return binding.getRoot();
    }

    private void initUi() {
        list = new ArrayList<>();
        // An empty body skips all setup, including the WebView, and only shows a toast.
        if (!dataMaverick.getBodyMaverick().equals("")) {
            binding.tvTitle.setText(dataMaverick.getTitle());
            binding.tvDomain.setText(dataMaverick.getDomainName());
            binding.tvSrcImg.setText(dataMaverick.getImgSrc());
            binding.tvDateTime.setText(dataMaverick.getTimeAgo());
            binding.tvCategory.setText(dataMaverick.getCategory_title());
            Glide.with(getActivity()).load(dataMaverick.getPhoto_url()).centerCrop().into(binding.iv);
            // The editor goes first, flagged true, followed by each reporter flagged false, in the
            // order the reporter list returns them.
            list.add(new Author(dataMaverick.getEditorName(), true));
            for (String authorName : dataMaverick.getReporterList()) {
                list.add(new Author(authorName, false));

            }


            authorNameAdapter = new AuthorNameAdapter(getActivity(), list);
            binding.rcvAuthor.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            binding.rcvAuthor.setAdapter(authorNameAdapter);
            QTSHelp.rcvNoAnimator(binding.rcvAuthor);

            QTSHelp.swipeUpAnimation(binding.icSwpie);
            QTSHelp.swipeUpAnimation(binding.icSwipeMore);

            // loadWv runs last because its progress callback reads authorNameAdapter, which must
            // already exist.
            loadWv();


        } else {
            Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment hides the spacer for the current mode again, so the two-step
        // bottom gesture starts over.
        if (isShowMore) {
            binding.space.setVisibility(View.GONE);
        } else {
            binding.spaceMore.setVisibility(View.GONE);
        }
    }

    public void loadWv() {
        binding.webRead.getSettings().setJavaScriptEnabled(true);
        binding.webRead.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webRead.getSettings().setLoadsImagesAutomatically(true);


        binding.webRead.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The 500 ms delay gives the WebView time to measure the loaded content. A
                // measured height of 1200 px is shown in full, while 2500 px is clipped to 1600 px
                // and the "show more" button appears.
                if (newProgress == 100) {

                    // Short pages are shown in full, long ones are cut off behind "show more"
                    if (!isDefined) {
                        new Handler().postDelayed(() -> {
                            if (view.getMeasuredHeight() < 1600) {
                                isShowMore = true;
                                binding.llShowMore.setVisibility(View.GONE);
                                binding.llBot.setVisibility(View.VISIBLE);
                                binding.rlWv.setLayoutParams(new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                                ));
                            } else {
                                binding.rlWv.setLayoutParams(new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, 1600
                                ));
                                binding.llShowMore.setVisibility(View.VISIBLE);
                            }
                        }, 500);
                        isDefined = true;
                    }
                    binding.llInfoAuthor.setVisibility(authorNameAdapter.getItemCount() == 0?View.GONE:View.VISIBLE);
                }

            }
        });
        // The body is first passed through htmlStyleInjectorPaging. Relative URLs in it resolve
        // against APIUtils.base_url.
        binding.webRead.loadDataWithBaseURL(APIUtils.base_url, QTSHelp.htmlStyleInjectorPaging(dataMaverick.getBodyMaverick(), getActivity()),
                "text/html", "UTF-8", "");
    }
}
