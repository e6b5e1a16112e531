package com.wellebex.armo.sdk.common.busi.quote.utils;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * One ten-level (十档) real-time record of the HK multilevel push (205). Layout (little-endian):
 * CodeInfo, short marketType, short 0, then ten sell levels and ten buy levels, each int price
 * (the price times the price unit) and long volume.
 */
public class CommRealTimeDataSenior {

	/**
	 * Sizes the arrays and both read loops; the getters cover levels 1 to 10 only.
	 */
	public static final int LEVELS = 10;

	/** The ten levels of both sides. */
	public static class LevelData {
		private final int marketType;
		private final int[] sellPrices = new int[LEVELS];
		private final long[] sellVolumes = new long[LEVELS];
		private final int[] buyPrices = new int[LEVELS];
		private final long[] buyVolumes = new long[LEVELS];

		LevelData(byte[] data, int offset) {
			marketType = ByteArrayTool.byteArrayToShort(data, offset);
			// Skips the 2-byte marketType and the 2-byte zero that follows it.
			int pos = offset + 4;
			// Each level is a 4-byte price and an 8-byte volume, 12 bytes; the ten sell levels
			// come first.
			for (int i = 0; i < LEVELS; i++, pos += 12) {
				sellPrices[i] = ByteArrayTool.byteArrayToInt(data, pos);
				sellVolumes[i] = ByteArrayTool.byteArrayToLong(data, pos + 4);
			}
			// Buy levels start 4 + 10 * 12 = 124 bytes after offset, and the record ends 244 bytes
			// after it.
			for (int i = 0; i < LEVELS; i++, pos += 12) {
				buyPrices[i] = ByteArrayTool.byteArrayToInt(data, pos);
				buyVolumes[i] = ByteArrayTool.byteArrayToLong(data, pos + 4);
			}
		}

		public int getMarketType() {
			return marketType;
		}

		/**
		 * Level 1, the best ask, is index 0; prices stay scaled by the price unit.
		 */
		public int getSellPrice1() {
			return sellPrices[0];
		}

		public long getSellVolume1() {
			return sellVolumes[0];
		}

		public int getSellPrice2() {
			return sellPrices[1];
		}

		public long getSellVolume2() {
			return sellVolumes[1];
		}

		public int getSellPrice3() {
			return sellPrices[2];
		}

		public long getSellVolume3() {
			return sellVolumes[2];
		}

		public int getSellPrice4() {
			return sellPrices[3];
		}

		public long getSellVolume4() {
			return sellVolumes[3];
		}

		public int getSellPrice5() {
			return sellPrices[4];
		}

		public long getSellVolume5() {
			return sellVolumes[4];
		}

		public int getSellPrice6() {
			return sellPrices[5];
		}

		public long getSellVolume6() {
			return sellVolumes[5];
		}

		public int getSellPrice7() {
			return sellPrices[6];
		}

		public long getSellVolume7() {
			return sellVolumes[6];
		}

		public int getSellPrice8() {
			return sellPrices[7];
		}

		public long getSellVolume8() {
			return sellVolumes[7];
		}

		public int getSellPrice9() {
			return sellPrices[8];
		}

		public long getSellVolume9() {
			return sellVolumes[8];
		}

		public int getSellPrice10() {
			return sellPrices[9];
		}

		public long getSellVolume10() {
			return sellVolumes[9];
		}

		/**
		 * Level 1, the best bid, is index 0.
		 */
		public int getBuyPrice1() {
			return buyPrices[0];
		}

		public long getBuyVolume1() {
			return buyVolumes[0];
		}

		public int getBuyPrice2() {
			return buyPrices[1];
		}

		public long getBuyVolume2() {
			return buyVolumes[1];
		}

		public int getBuyPrice3() {
			return buyPrices[2];
		}

		public long getBuyVolume3() {
			return buyVolumes[2];
		}

		public int getBuyPrice4() {
			return buyPrices[3];
		}

		public long getBuyVolume4() {
			return buyVolumes[3];
		}

		public int getBuyPrice5() {
			return buyPrices[4];
		}

		public long getBuyVolume5() {
			return buyVolumes[4];
		}

		public int getBuyPrice6() {
			return buyPrices[5];
		}

		public long getBuyVolume6() {
			return buyVolumes[5];
		}

		public int getBuyPrice7() {
			return buyPrices[6];
		}

		public long getBuyVolume7() {
			return buyVolumes[6];
		}

		public int getBuyPrice8() {
			return buyPrices[7];
		}

		public long getBuyVolume8() {
			return buyVolumes[7];
		}

		public int getBuyPrice9() {
			return buyPrices[8];
		}

		public long getBuyVolume9() {
			return buyVolumes[8];
		}

		public int getBuyPrice10() {
			return buyPrices[9];
		}

		public long getBuyVolume10() {
			return buyVolumes[9];
		}
	}

	private final CodeInfo codeInfo;
	private final LevelData realTimeData;

	public CommRealTimeDataSenior(byte[] data, int offset) {
		codeInfo = new CodeInfo(data, offset);
		// The level data follows the CodeInfo directly, so the whole record is CodeInfo.LENGTH +
		// 244 bytes.
		realTimeData = new LevelData(data, offset + CodeInfo.LENGTH);
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public LevelData getRealTimeData() {
		return realTimeData;
	}
}
