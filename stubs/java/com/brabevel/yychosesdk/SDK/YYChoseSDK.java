// Stand-in for the maker's library com.brabevel.yychosesdk (not in this repository): the photo
// picker, handed on to the picture picker of the imgsdklibrary stand-in.
package com.brabevel.yychosesdk.SDK;

import android.app.Activity;

import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yychosesdk.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class YYChoseSDK {

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> result, boolean isCut);

        void onCancel();
    }

    private final Activity activity;

    private YYChoseSDK(Activity activity) {
        this.activity = activity;
    }

    public static YYChoseSDK getInstance(Activity activity) {
        return new YYChoseSDK(activity);
    }

    /**
     * Up to max pictures from the device's picture folder: onResult with them (never empty, isCut
     * false: nothing is cropped), or onCancel.
     *
     * @param cut the callers pass false; the stand-in does not crop.
     */
    public void chosePic(boolean cut, int max, final OnSelectListener listener) {
        YYImgSDK.getInstance(activity).chosePic(null, false, max, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean b, String message, List<ImageBean> imageBeans) {
                if (!b) {
                    listener.onCancel();
                    return;
                }
                ArrayList<Photo> photos = new ArrayList<>();
                for (ImageBean bean : imageBeans) {
                    photos.add(new Photo(bean.getImagePath()));
                }
                listener.onResult(photos, false);
            }
        });
    }
}
