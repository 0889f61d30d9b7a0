package coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.obvetor.changshua.merchants.ui.fragment.cashcoupon.CashcouponUnclaimedFragment;

/**
 * End of the claim dialog's entry animation: the light behind the voucher appears and turns
 * without end (the fragment keeps the animation so releaseAnimators can stop it), and the sparkle
 * image is shown.
 */
public final class AnimatorStartListener extends AnimatorListenerAdapter {
    public final CashcouponUnclaimedFragment fragment;
    public final ImageView imgBg;
    public final ImageView ivGif;

    public AnimatorStartListener(CashcouponUnclaimedFragment fragment, ImageView imgBg, ImageView ivGif) {
        this.fragment = fragment;
        this.imgBg = imgBg;
        this.ivGif = ivGif;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        imgBg.setVisibility(View.VISIBLE);
        ivGif.setVisibility(View.VISIBLE);
        Animation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(3000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        fragment.rotateAnimation = rotate;
        imgBg.startAnimation(rotate);
    }
}
