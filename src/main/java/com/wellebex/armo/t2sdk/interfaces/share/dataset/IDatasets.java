package com.wellebex.armo.t2sdk.interfaces.share.dataset;

/**
 * An ordered list of datasets, as carried by one pack.
 */
public interface IDatasets {

	public int getDatasetCount();

	public IDataset getDataset(int index);

	/**
	 * Datasets keep the order they were added in, which is the order of the pack.
	 */
	public void addDataset(IDataset dataset);

	public void clear();
}
