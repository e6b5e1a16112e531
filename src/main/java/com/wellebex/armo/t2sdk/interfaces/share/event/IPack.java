package com.wellebex.armo.t2sdk.interfaces.share.event;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;

/**
 * A pack: the datasets of one message body, in order, and their byte form.
 */
public interface IPack {

	public void addDataset(IDataset dataset);

	public int getDatasetCount();

	public IDataset getDataset(int index);

	/**
	 * Writes the datasets in order, in the form unpack reads back.
	 */
	public byte[] toBytes();

	/** Replaces the datasets with those read from data; false if data is no pack. */
	public boolean unpack(byte[] data);
}
