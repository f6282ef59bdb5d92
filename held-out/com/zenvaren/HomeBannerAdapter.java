package com.zenvaren;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.q;

import com.C2.o;
import com.E8.a;
import com.E8.f;
import com.E8.m;
import com.E8.n;
import com.E8.p;
import com.Ga.w;
import com.Ua.k;
import com.milanix.novel.book.data.BannerItem;
import com.milanix.novel.book.ui.home.HomeBannerView;
import com.c.data.StaticImage;
import com.clicks.ViewClickUtils;
import com.dimens.ResourceUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.milanix.novel.listener.ViewActionHandler;
import com.alriLix.t103213.R;
import com.vip.VipStatus;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

/**
 * Each banner item is shown in a rounded, full-size image view that opens the item when tapped.
 */
public final class HomeBannerAdapter extends BannerImageAdapter {
    public final HomeBannerView bannerView;
    public final Context context;

    public HomeBannerAdapter(HomeBannerView bannerView, Context context, w items) {
        super(items);
        this.bannerView = bannerView;
        this.context = context;
    }

    @Override
    public void onBindView(Object holderObject, Object dataObject, int position, int size) {
        onBindView((BannerImageHolder) holderObject, (BannerItem) dataObject, position, size);
    }

    public void onBindView(BannerImageHolder holder, BannerItem data, int position, int size) {
        k.e("holder", holder);
        k.e("data", data);
        ImageView imageView = holder.imageView;
        k.d("imageView", imageView);
        StaticImage imageStatic = data.getImageStatic();
        Context context = imageView.getContext();
        k.d("getContext(...)", context);
        o imageLoader = com.C2.a.a(context);
        com.M2.k imageRequest;
        boolean vip = VipStatus.isVip;
        // VIP status is read once per bind. A change shows only on views bound after it.
        if (vip) {
            // For VIP users the request data is a placeholder drawable, and the item's image URL,
            // group, index and path are never read.
            Context placeholderContext = imageView.getContext();
            k.d("getContext(...)", placeholderContext);
            com.M2.i builder = new com.M2.i(placeholderContext);
            builder.c = R.drawable.commond_book_placeholder_cover;
            builder.f(imageView);
            int placeholder = com.milanix.novel.book.R.drawable.commond_book_placeholder_cover;
            builder.d(placeholder);
            builder.c(placeholder);
            builder.b(placeholder);
            imageRequest = builder.a();
        } else {
            Context imageContext = imageView.getContext();
            k.d("getContext(...)", imageContext);
            com.M2.i builder2 = new com.M2.i(imageContext);
            builder2.c = imageStatic.imageUrl();
            builder2.f(imageView);
            // Group, index and path go with the request along with the URL.
            builder2.e("group", imageStatic.getImageGroup());
            builder2.e("imageIndex", imageStatic.imageIndex());
            builder2.f = imageStatic.getImagePath();
            int placeholder = com.milanix.novel.book.R.drawable.commond_book_placeholder_cover;
            builder2.d(placeholder);
            builder2.c(placeholder);
            builder2.b(placeholder);
            imageRequest = builder2.a();
        }
        imageLoader.b(imageRequest);
        ImageView imageView2 = holder.imageView;
        k.d("imageView", imageView2);
        Context clickContext = this.context;
        // The click handler is set again on every bind, so a recycled holder always opens its
        // current item. Repeat taps within 1000 ms are debounced.
        ViewClickUtils.setDebouncedClick(imageView2, 1000L, new ViewActionHandler(clickContext, data, 18));
    }

    @Override
    public q onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        k.e("parent", viewGroup);
        // The view is built in code, not inflated. It fills the banner (-1 is MATCH_PARENT) and
        // center-crops.
        ShapeableImageView shapeableImageView = new ShapeableImageView(viewGroup.getContext());
        shapeableImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        shapeableImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        f topEdge = new f();
        f rightEdge = new f();
        f bottomEdge = new f();
        f leftEdge = new f();
        // The radius is converted with the banner's resources. For example, 6 dp is 18 px at
        // density 3.0.
        float radiusDp = 6;
        Resources resources = this.bannerView.getResources();
        k.d("resources", resources);
        float radius = ResourceUtils.dpToPx(resources, radiusDp);
        m topLeftCorner = new m(3);
        n.b(topLeftCorner);
        n.b(topLeftCorner);
        n.b(topLeftCorner);
        n.b(topLeftCorner);
        // All four corner sizes use the same radius, so every corner is rounded by the same
        // amount.
        a topLeftCornerSize = new a(radius);
        a topRightCornerSize = new a(radius);
        a bottomRightCornerSize = new a(radius);
        a bottomLeftCornerSize = new a(radius);
        p builder = new p(0);
        builder.a_3 = topLeftCorner;
        builder.b = topLeftCorner;
        builder.c = topLeftCorner;
        builder.d = topLeftCorner;
        builder.e = topLeftCornerSize;
        builder.f = topRightCornerSize;
        builder.g = bottomRightCornerSize;
        builder.h = bottomLeftCornerSize;
        builder.i = topEdge;
        builder.j = rightEdge;
        builder.k = bottomEdge;
        builder.l = leftEdge;
        shapeableImageView.setShapeAppearanceModel(builder);
        return new BannerImageHolder(shapeableImageView);
    }
}
