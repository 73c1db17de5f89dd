/*
 * Stand-in for the vendor's scene model library (not served): the banners of the scene guide.
 */
package com.tuya.smart.scene.model.ext;

import java.io.Serializable;
import java.util.List;

public class BannerList implements Serializable {
    private List<GuideBanner> banners;

    public BannerList() {
    }

    public List<GuideBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<GuideBanner> banners) {
        this.banners = banners;
    }

}
