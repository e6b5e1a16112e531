package com.wellebex.armo.t2sdk.common.share.dataset;

/**
 * Creates datasets.
 */
public class DatasetService {

	/**
	 * Created when the class loads. Each createDataset call returns a new empty dataset.
	 */
	private static final DatasetService INSTANCE = new DatasetService();

	public static DatasetService getInstance() {
		return INSTANCE;
	}

	public CommonDataset createDataset() {
		return new CommonDataset();
	}
}
