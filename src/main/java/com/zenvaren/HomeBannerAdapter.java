/*
 * Binds banner items to rounded image pages in a youth.banner carousel. onCreateViewHolder builds
 * each page as a full-size, center-cropped ShapeableImageView with 6 dp corners, and onBindView
 * fills it through Coil and attaches a debounced click. The image source depends on VIP status at
 * bind time: VIP users get the placeholder drawable, and others get the item's remote image. The
 * adapter's stored Context is used only for the click handler; image requests use the image view's
 * own context.
 */
package com.zenvaren;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import java.util.List;
import com.Ua.k;
import com.milanix.novel.book.data.BannerItem;
import com.milanix.novel.book.ui.home.HomeBannerView;
import com.c.data.StaticImage;
import com.clicks.ViewClickUtils;
import com.dimens.DimensUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.milanix.novel.listener.ViewActionHandler;
import com.alriLix.t103213.R;
import com.account.VipStatus;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

public final class HomeBannerAdapter extends BannerImageAdapter {
    public final HomeBannerView bannerView;
    public final Context context;

    public HomeBannerAdapter(HomeBannerView bannerView, Context context, List<Object> items) {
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
        ImageLoader imageLoader = Coil.imageLoader(context);
        ImageRequest imageRequest;
        // VIP status is read on each bind, so only pages bound after a status change follow the
        // new status.
        boolean vip = VipStatus.isVip();
        if (vip) {
            Context placeholderContext = imageView.getContext();
            k.d("getContext(...)", placeholderContext);
            ImageRequest.Builder builder = new ImageRequest.Builder(placeholderContext);
            // The data drawable comes from the imported R class, while placeholder, error and
            // fallback use the book module's R class of the same name.
            builder.data(R.drawable.commond_book_placeholder_cover);
            builder.target(imageView);
            int placeholder = com.milanix.novel.book.R.drawable.commond_book_placeholder_cover;
            builder.placeholder(placeholder);
            builder.error(placeholder);
            builder.fallback(placeholder);
            imageRequest = builder.build();
        } else {
            Context imageContext = imageView.getContext();
            k.d("getContext(...)", imageContext);
            ImageRequest.Builder builder2 = new ImageRequest.Builder(imageContext);
            builder2.data(imageStatic.imageUrl());
            builder2.target(imageView);
            // Group and image index go into the request as parameters, and the image path becomes
            // the disk cache key, so cached entries are keyed by path rather than by URL.
            builder2.setParameter("group", imageStatic.getImageGroup());
            builder2.setParameter("imageIndex", imageStatic.imageIndex());
            builder2.diskCacheKey(imageStatic.getImagePath());
            int placeholder = com.milanix.novel.book.R.drawable.commond_book_placeholder_cover;
            builder2.placeholder(placeholder);
            builder2.error(placeholder);
            builder2.fallback(placeholder);
            imageRequest = builder2.build();
        }
        // enqueue returns at once; because the request targets the image view, Coil sets the
        // drawable when loading ends, or sets the error or fallback drawable if loading fails.
        imageLoader.enqueue(imageRequest);
        ImageView imageView2 = holder.imageView;
        k.d("imageView", imageView2);
        Context clickContext = this.context;
        // The click is wrapped by setDebouncedClick with a 1000 ms window, and ViewActionHandler
        // receives the adapter's context, the bound item and code 18.
        ViewClickUtils.setDebouncedClick(imageView2, 1000L, new ViewActionHandler(clickContext, data, 18));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        k.e("parent", viewGroup);
        ShapeableImageView shapeableImageView = new ShapeableImageView(viewGroup.getContext());
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for width and height, so each page fills the
        // banner.
        shapeableImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        shapeableImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        EdgeTreatment topEdge = new EdgeTreatment();
        EdgeTreatment rightEdge = new EdgeTreatment();
        EdgeTreatment bottomEdge = new EdgeTreatment();
        EdgeTreatment leftEdge = new EdgeTreatment();
        float radiusDp = 6;
        Resources resources = this.bannerView.getResources();
        k.d("resources", resources);
        // The radius is computed with the banner view's resources, not the parent's, and the same
        // value is used for all four corners.
        float radius = DimensUtils.dpToPx(resources, radiusDp);
        RoundedCornerTreatment topLeftCorner = new RoundedCornerTreatment();
        AbsoluteCornerSize topLeftCornerSize = new AbsoluteCornerSize(radius);
        AbsoluteCornerSize topRightCornerSize = new AbsoluteCornerSize(radius);
        AbsoluteCornerSize bottomRightCornerSize = new AbsoluteCornerSize(radius);
        AbsoluteCornerSize bottomLeftCornerSize = new AbsoluteCornerSize(radius);
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
        // One RoundedCornerTreatment instance is shared by all four corners, while each corner
        // gets its own AbsoluteCornerSize with the same radius.
        builder.setTopLeftCorner(topLeftCorner).setTopRightCorner(topLeftCorner).setBottomRightCorner(topLeftCorner).setBottomLeftCorner(topLeftCorner);
        builder.setTopLeftCornerSize(topLeftCornerSize).setTopRightCornerSize(topRightCornerSize);
        builder.setBottomRightCornerSize(bottomRightCornerSize).setBottomLeftCornerSize(bottomLeftCornerSize);
        // Default EdgeTreatment instances keep the edges straight between the rounded corners.
        builder.setTopEdge(topEdge).setRightEdge(rightEdge).setBottomEdge(bottomEdge).setLeftEdge(leftEdge);
        shapeableImageView.setShapeAppearanceModel(builder.build());
        return new BannerImageHolder(shapeableImageView);
    }
}
