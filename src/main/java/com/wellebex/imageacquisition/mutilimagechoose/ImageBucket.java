/*
 * Holds a bucket name, its image list and a count field that is kept separately from the list's
 * size.
 */
package com.wellebex.imageacquisition.mutilimagechoose;

import com.wellebex.imageacquisition.mutilimagechoose.model.ImageBean;

import java.util.List;

public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageBean> imageList;
}
