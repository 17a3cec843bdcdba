/*
 * Wraps an Android MediaCodec H.264 or H.265 encoder or decoder behind a byte-array interface. The
 * caller writes a frame into the public byInData buffer and calls Encode or Decode with its size;
 * on a return of 1 it reads the result from the OutData returned by GetData. Init must run before
 * either call: it picks a codec direction whose color format is YUV420 planar or semi-planar, and
 * records that choice for GetCodecInfo. Clean stops and releases the codec. The encoder keeps the
 * first SPS/VPS packet and puts it in front of every key frame, while the decoder learns frame
 * size and stride from the output format and strips padding when copying out.
 */
package com.briletor.plugin.android;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;

public class pgSysVideoCodec {
	/**
	 * NAL type codes compared against the low five bits of the header byte that follows a
	 * four-byte start code.
	 */
	private static final int H264NAL_TYPE_NAL = 0x0000;
	private static final int H264NAL_TYPE_SLICE = 0x0001;
	private static final int H264NAL_TYPE_SLICE_DPA = 0x0002;
	private static final int H264NAL_TYPE_SLICE_DPB = 0x0003;
	private static final int H264NAL_TYPE_SLICE_DPC = 0x0004;
	private static final int H264NAL_TYPE_SLICE_IDR = 0x0005;
	private static final int H264NAL_TYPE_SEI = 0x0006;
	private static final int H264NAL_TYPE_SPS = 0x0007;
	private static final int H264NAL_TYPE_PPS = 0x0008;
	/* HEVC nal unit type is taken from bits 1..6 of the first header byte. */
	private static final int H265NAL_UNIT_INVALID = 64;
	// non-VCL
	private static final int H265NAL_UNIT_VPS = 32;
	private static final int H265NAL_UNIT_SPS = 33;
	private static final int H265NAL_UNIT_PPS = 34;
	private static final int H265NAL_UNIT_ACCESS_UNIT_DELIMITER = 35;
	private static final int H265NAL_UNIT_EOS = 36;
	private static final int H265NAL_UNIT_EOB = 37;
	private static final int H265NAL_UNIT_FILLER_DATA = 38;
	private static final int H265NAL_UNIT_PREFIX_SEI = 39;
	private static final int H265NAL_UNIT_SUFFIX_SEI = 40;
	// VCL
	private static final int H265NAL_UNIT_CODED_SLICE_TRAIL_N = 0; // 0
	private static final int H265NAL_UNIT_CODED_SLICE_TRAIL_R = 1; // 1
	private static final int H265NAL_UNIT_CODED_SLICE_TSA_N = 2; // 2
	private static final int H265NAL_UNIT_CODED_SLICE_TLA_R = 3; // 3
	private static final int H265NAL_UNIT_CODED_SLICE_STSA_N = 4; // 4
	private static final int H265NAL_UNIT_CODED_SLICE_STSA_R = 5; // 5
	private static final int H265NAL_UNIT_CODED_SLICE_RADL_N = 6; // 6
	private static final int H265NAL_UNIT_CODED_SLICE_RADL_R = 7; // 7
	private static final int H265NAL_UNIT_CODED_SLICE_RASL_N = 8; // 8
	private static final int H265NAL_UNIT_CODED_SLICE_RASL_R = 9; // 9
	private static final int H265NAL_UNIT_CODED_SLICE_BLA_W_LP = 16; // 16
	private static final int H265NAL_UNIT_CODED_SLICE_BLA_W_RADL = 17; // 17
	private static final int H265NAL_UNIT_CODED_SLICE_BLA_N_LP = 18; // 18
	private static final int H265NAL_UNIT_CODED_SLICE_IDR_W_RADL = 19; // 19
	private static final int H265NAL_UNIT_CODED_SLICE_IDR_N_LP = 20; // 20
	private static final int H265NAL_UNIT_CODED_SLICE_CRA = 21; // 21


	/**
	 * Codec identifiers for Init: only H264 and H265 create a codec, and any other value, RGB
	 * included, makes Init return 0.
	 */
	public static final int CODEC_VIDEO_RGB = 0x0000;
    public static final int CODEC_VIDEO_H264 = 0x0004;
	public static final int CODEC_VIDEO_H265 = 0x0008;
	/**
	 * Color format codes reported through CodecInfo, standing for the platform's YUV420Planar and
	 * YUV420SemiPlanar constants chosen in CheckCodec.
	 */
	public static final int COLOR_FORMAT_Null = 0;
	public static final int COLOR_FORMAT_YUV420P = 1;
	public static final int COLOR_FORMAT_YUV420SP = 2;

	/**
	 * Frame handed to the caller by GetData. byData is sized at three bytes per pixel, and
	 * iDataSize says how much of it holds the current frame, which the next Encode or Decode
	 * overwrites.
	 */
	public static class OutData {
		public byte byData[] = null;
		public int iDataSize = 0;
		/**
		 * Set to 1 by Encode only when a key frame was written with the cached parameter sets in
		 * front; Decode does not touch it.
		 */
		public int iKeyFrame = 0;
		public int iWidth = 0;
		public int iHeight = 0;

		public OutData(int iCapacity) {
			byData = new byte[iCapacity];
		}
	}

	public static class CodecInfo {
		public int iColorFormat = COLOR_FORMAT_Null;
	}

	/**
	 * Staging buffer the caller fills before Encode or Decode. GetDecodeSize replaces it with a
	 * new array when the decoded size changes, so a reference taken earlier points at the old
	 * array.
	 */
	public byte[] byInData = null;

	private MediaCodec m_MediaCodec = null;
	private MediaCodec.BufferInfo m_BufferInfo = null;
	private CodecInfo m_CodecInfo = null;
	/**
	 * Holds different data per mode. In encode mode it is the first SPS (or VPS for H.265) packet,
	 * copied in front of key frames. In decode mode it is a scratch copy of a padded output frame,
	 * twice the luma size.
	 */
	private byte[] m_byBufCache = null;

	/**
	 * Platform color constant chosen by CheckCodec and passed to the codec as KEY_COLOR_FORMAT; -1
	 * until then.
	 */
	private int m_iColorFormat = -1;
	/**
	 * Microseconds between timestamps. The integer division means 30 fps gives (1000/30)*1000 =
	 * 33000, not 33333.
	 */
	private int m_iFrameInterval = -1;
	private int m_iFrameCount = 0;
	private OutData m_OutData = null;

	private int m_iEncode = 0;
	private int m_iCodecID = 0;
	private int m_iWidth = 0;
	private int m_iHeight = 0;
	/**
	 * Stride and slice height from the decoder's output format, 0 when absent; Decode uses them to
	 * find rows and the chroma planes.
	 */
	private int m_iAlignWidth = 0;
	private int m_iAlignHeight = 0;
	/**
	 * Luma and chroma byte counts for 4:2:0, e.g. 640x480 gives 307200 and 153600.
	 */
	private int m_iSizeXY = 0;
	private int m_iSizeUV = 0;

	// Initialize the encode & decode information. Return 1 on success, 0 on failure.
	public int Init(int iCodecID, int iEnc, int iW, int iH,
		int iFrameRate, int iKeyFrmRate, int iBitRate) {
		try {
			Log.d("pgnpp", "pgSysVideoCodec.Init: iCodecID=" + iCodecID + ", iEnc=" + iEnc
					+ ", iW=" + iW + ", iH=" + iH + ", iFrameRate=" + iFrameRate
					+ ", iKeyFrmRate=" + iKeyFrmRate + ", iBitRate=" + iBitRate);

			String strCodecType = "";
			if(iCodecID == CODEC_VIDEO_H264) {
				strCodecType = MediaFormat.MIMETYPE_VIDEO_AVC;
			}
			else if(iCodecID == CODEC_VIDEO_H265) {
				strCodecType = MediaFormat.MIMETYPE_VIDEO_HEVC;
			}
			else {
				return 0;
			}

			// Returns before any state changes when no codec or YUV420 format fits; on success
			// CheckCodec has already set m_iColorFormat and m_CodecInfo.
			if(!CheckCodec(strCodecType, iEnc != 0)) {
				return 0;
			}

			m_iAlignWidth = 0;
			m_iAlignHeight = 0;
			m_iFrameCount = 0;
			m_iEncode = iEnc;
			m_iCodecID = iCodecID;

			if(iFrameRate != 0) {
				m_iFrameInterval = (1000 / iFrameRate) * 1000; // us.
			}
			else {
				m_iFrameInterval = 0;
			}

			if (iEnc != 0) {
				// Three bytes per pixel leaves room for input larger than a YUV420 frame, which
				// needs only 1.5.
				byInData = new byte[iW * iH * 3];
				m_OutData = new OutData(iW * iH * 3);
				m_OutData.iWidth = iW;
				m_OutData.iHeight = iH;

				// Size of Y and UV.
				m_iWidth = iW;
				m_iHeight = iH;
				m_iSizeXY = m_iWidth * m_iHeight;
				m_iSizeUV = m_iSizeXY / 2;

				MediaFormat mf = MediaFormat.createVideoFormat(strCodecType, iW, iH);
				mf.setInteger(MediaFormat.KEY_BIT_RATE, iBitRate);
				mf.setInteger(MediaFormat.KEY_FRAME_RATE, iFrameRate);
				mf.setInteger(MediaFormat.KEY_COLOR_FORMAT, m_iColorFormat);
				// Turns the key-frame interval in frames into seconds, at least 1: 60 frames at 30
				// fps gives 2, while 15 at 30 gives 0 and is raised to 1.
				mf.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, Math.max(1, iKeyFrmRate / iFrameRate));

				m_MediaCodec = MediaCodec.createEncoderByType(strCodecType);
				m_MediaCodec.configure(mf, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
				m_MediaCodec.start();
			}
			else {
				// The stream size is not known yet, so the compressed-input buffer is sized for at
				// least 1920x1080.
				int iBufW = iW > 1920 ? iW : 1920;
				int iBufH = iH > 1080 ? iH : 1080;
				byInData = new byte[iBufW * iBufH * 3];
				m_OutData = null;

				// Size of Y and UV, known after the first output format.
				m_iWidth = 0;
				m_iHeight = 0;
				m_iSizeXY = 0;
				m_iSizeUV = 0;

				// Width and height 0 leave the size to the stream; m_OutData is created later by
				// GetDecodeSize once the output format reports it.
				MediaFormat mf = MediaFormat.createVideoFormat(strCodecType, 0, 0);
				mf.setInteger(MediaFormat.KEY_COLOR_FORMAT, m_iColorFormat);

				m_MediaCodec = MediaCodec.createDecoderByType(strCodecType);
				m_MediaCodec.configure(mf, null, null, 0);
				// Reads any stride and slice height the configured decoder already reports; Decode
				// refreshes them on INFO_OUTPUT_FORMAT_CHANGED.
				GetAlignSize();
				m_MediaCodec.start();
			}

			// Buffer information.
			m_BufferInfo = new MediaCodec.BufferInfo();
			Log.d("pgnpp", "pgSysVideoCodec.Init: '" + strCodecType + "' success.");
			return 1;
		}
		catch (Exception ex) {
			Log.d("pgnpp", "pgSysVideoCodec.Init: ex=" + ex.toString());
		}
		return 0;
	}

	// Encode BMP/PPM to Video. Input byInData and return Result.
	public int Encode(int iSizeBmp, int iKeyFrame) {
		try {
			if(m_iEncode == 0) {
				return 0;
			}

			if (byInData == null) {
				return 0;
			}

			ByteBuffer[] inputBuffers = m_MediaCodec.getInputBuffers();
			ByteBuffer[] outputBuffers = m_MediaCodec.getOutputBuffers();

			// A timeout of -1 blocks until an input buffer is free.
			int inputBufIndex = m_MediaCodec.dequeueInputBuffer(-1);
			if (inputBufIndex >= 0) {
				ByteBuffer inputBuffer = inputBuffers[inputBufIndex];
				inputBuffer.clear();

				// Input buffer for encoder.
				inputBuffer.put(byInData, 0, iSizeBmp);

				// Each queued frame advances the timestamp counter, and a forced key frame also
				// carries BUFFER_FLAG_KEY_FRAME.
				if (iKeyFrame != 0) {
					Log.d("pgnpp", "pgSysVideoCodec.Encode: force key frame");
					m_MediaCodec.queueInputBuffer(inputBufIndex, 0, iSizeBmp, GetFrameTime(), MediaCodec.BUFFER_FLAG_KEY_FRAME);
				}
				else {
					m_MediaCodec.queueInputBuffer(inputBufIndex, 0, iSizeBmp, GetFrameTime(), 0);
				}
			}

			// Out data from encoder.
			long lTimeout = 20 *  1000; // us
			boolean bOutFrame = false;
			// Waits up to 20 ms for the first output, then polls without waiting. The loop breaks
			// at the first real frame, so at most one frame is returned per call, and any
			// parameter-set packets before it are consumed.
			int iOutBufIndex = m_MediaCodec.dequeueOutputBuffer(m_BufferInfo, lTimeout);
			while (iOutBufIndex >= 0) {
				m_OutData.iDataSize = 0;
				m_OutData.iKeyFrame = 0;
				int iOutSize = m_BufferInfo.size;

				// Once the header is cached, every output counts as a frame; byte 4 is the NAL
				// header after the four-byte start code.
				if (m_byBufCache != null) {
					// Check if key frame.
					if(FrameIsIDR(outputBuffers[iOutBufIndex].get(4))) {
						// Add sps/pps before I frame.
						System.arraycopy(m_byBufCache, 0, m_OutData.byData, 0, m_byBufCache.length);
						// The frame goes right after the cached header, e.g. a 30-byte header and
						// a 5000-byte frame give iDataSize 5030.
						outputBuffers[iOutBufIndex].get(m_OutData.byData, m_byBufCache.length, iOutSize);
						m_OutData.iDataSize = m_byBufCache.length + iOutSize;
						m_OutData.iKeyFrame = 1;
					}
					else {
						outputBuffers[iOutBufIndex].get(m_OutData.byData, 0, iOutSize);
						m_OutData.iDataSize = iOutSize;
					}
					bOutFrame = true;
				}
				else if (FrameIsSPS(outputBuffers[iOutBufIndex].get(4)) &&
						outputBuffers[iOutBufIndex].get(0) == 0x00 &&
						outputBuffers[iOutBufIndex].get(1) == 0x00 &&
						outputBuffers[iOutBufIndex].get(2) == 0x00 &&
						outputBuffers[iOutBufIndex].get(3) == 0x01) {
					// Only a packet that starts with 00 00 00 01 and has an SPS (H.264) or VPS/SPS
					// (H.265) header is cached. Its whole contents are kept, including any
					// parameter sets that follow in the same packet.
					m_byBufCache = new byte[iOutSize];
					outputBuffers[iOutBufIndex].get(m_byBufCache, 0, iOutSize);
					Log.d("pgnpp", "pgSysVideoCodec.Encode: Backup SPS head.");
				}
				else {
					// Output that arrives before the header is dropped after its first five bytes
					// are logged.
					String strOutData = "";
					for(int iLoop=0; iLoop<5; iLoop++) {
						strOutData += String.format("%02X ", outputBuffers[iOutBufIndex].get(iLoop));
					}
					Log.d("pgnpp", "pgSysVideoCodec.Encode: There is no SPS head. Data: "+strOutData);
				}
				// The buffer goes back to the codec before the loop can break, so OutData already
				// holds its own copy.
				m_MediaCodec.releaseOutputBuffer(iOutBufIndex, false);

				if(bOutFrame) {
					break;
				}
				iOutBufIndex = m_MediaCodec.dequeueOutputBuffer(m_BufferInfo, 0);
			}

			if(!bOutFrame) {
				Log.d("pgnpp", "pgSysVideoCodec.Encode: Not output frame. iSizeBmp="+iSizeBmp
					+", iKeyFrame="+iKeyFrame);
			}

			if (bOutFrame) {
				return 1;
			}
		}
		catch(Exception ex) {
			Log.d("pgnpp", "pgSysVideoCodec.Encode: ex="+ex.toString());
		}
		return 0;
	}

	// Decode Video to YUV. Input byInData and return Result.
	public int Decode(int iSizeCmp, int iKeyFrame) {
		try {
			if(m_iEncode != 0) {
				return 0;
			}

			if (byInData == null) {
				return 0;
			}

			ByteBuffer[] inputBuffers = m_MediaCodec.getInputBuffers();
			ByteBuffer[] outputBuffers = m_MediaCodec.getOutputBuffers();

			// Put video data to decoder.
			int inputBufIndex = m_MediaCodec.dequeueInputBuffer(-1);
			if (inputBufIndex >= 0) {
				ByteBuffer inputBuffer = inputBuffers[inputBufIndex];
				inputBuffer.clear();

				// Input buffer for decoder.
				try {
					inputBuffer.put(byInData, 0, iSizeCmp);
				}
				catch (RuntimeException ex) {
					// If the data does not fit, the dequeued buffer is queued back empty so the
					// codec does not lose it. The exception then reaches the outer handler, and
					// Decode returns 0.
					m_MediaCodec.queueInputBuffer(inputBufIndex, 0, 0, 0, 0);
					throw ex;
				}

				// Every input is queued with timestamp 0 and no flags; iKeyFrame is only logged.
				m_MediaCodec.queueInputBuffer(inputBufIndex, 0, iSizeCmp, 0, 0);
			}

			// Out data from decoder.
			long lTimeout = 20 * 1000; // us
			boolean bOutFrame = false;
			// get first frame.
			int iOutBufIndex = m_MediaCodec.dequeueOutputBuffer(m_BufferInfo, lTimeout);
			// GetDecodeSize must succeed first because it creates m_OutData and the plane sizes;
			// the body runs at most once.
			while (iOutBufIndex >= 0 && GetDecodeSize()) {
				int iOutSize = m_BufferInfo.size;

				int iWidth = m_iAlignWidth;
				int iHeight = m_iAlignHeight;
				// Guess the alignment from the output size when the decoder reports no slice height.
				if(m_iSizeXY < iOutSize && m_iAlignHeight == 0) {
					boolean bInvalidSize = true;

					// Check align mode when different. Calculate align if need.
					if (iWidth == 0) {
						for (int iW = 16; iW <= 128; iW *= 2) {
							for (int iH = 16; iH <= iW; iH *= 2) {
								iWidth = ((m_iWidth -1) / iW + 1) * iW;
								iHeight = ((m_iHeight -1) / iH +1) * iH;
								if ((iWidth * iHeight * 3 / 2) == iOutSize) {
									bInvalidSize = false;
									break;
								}
							}
							if (!bInvalidSize) {
								break;
							}
						}
					} else {
						// A known stride fixes the width, so only the height alignment is
						// searched.
						for (int iH = 16; iH <= 128; iH *= 2) {
							iHeight = ((m_iHeight -1) / iH +1) * iH;
							if ((iWidth * iHeight * 3 / 2) == iOutSize) {
								bInvalidSize = false;
								break;
							}
						}
					}

					// If invalid value, no align.
					if (bInvalidSize) {
						// With no match the frame is treated as unpadded.
						iWidth = m_iWidth;
						iHeight = m_iHeight;
					}
				}

				// With no reported stride and no guess, rows are taken to be exactly the frame
				// width.
				if (iWidth == 0) {
					iWidth = m_iWidth;
				}
				// Padding present: the whole buffer goes to the cache, and only m_iWidth bytes of
				// each of m_iHeight rows are kept. The result is a packed frame of m_iSizeXY +
				// m_iSizeUV bytes.
				if ((iWidth > m_iWidth) || (iHeight > m_iHeight)) {
					if (m_byBufCache == null) {
						m_byBufCache = new byte[m_iSizeXY * 2];
					}

					// There is align. Calculate valid data.
					outputBuffers[iOutBufIndex].get(m_byBufCache, 0, iOutSize);
					for (int iRow = 0; iRow < m_iHeight; iRow++) {
						System.arraycopy(m_byBufCache, iRow * iWidth, m_OutData.byData, iRow * m_iWidth, m_iWidth);
					}
					// Chroma starts after the padded luma plane, at stride times padded height.
					int iUVPos = iWidth * iHeight;
					// Semi-planar stores interleaved UV rows of stride width, so m_iHeight/2 rows
					// of m_iWidth bytes are copied.
					if (m_iColorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
						for (int iRow = 0; iRow < m_iHeight / 2; iRow++) {
							System.arraycopy(m_byBufCache, iUVPos + iRow * iWidth, m_OutData.byData, m_iSizeXY + iRow * m_iWidth, m_iWidth);
						}
					} else {
						// Planar output copies U and then V. Each padded plane is
						// (stride/2)*(height/2) bytes, and each packed row is m_iWidth/2 bytes.
						int iOutPos = m_iSizeXY;
						for (int iPlane = 0; iPlane < 2; iPlane++) {
							int iPlanePos = iUVPos + iPlane * (iWidth / 2) * (iHeight / 2);
							for (int iRow = 0; iRow < m_iHeight / 2; iRow++) {
								System.arraycopy(m_byBufCache, iPlanePos + iRow * (iWidth / 2), m_OutData.byData, iOutPos, m_iWidth / 2);
								iOutPos += m_iWidth / 2;
							}
						}
					}
					m_OutData.iDataSize = m_iSizeXY + m_iSizeUV;
				} else {
					// Return all data as stride size is equal to width.
					outputBuffers[iOutBufIndex].get(m_OutData.byData, 0, iOutSize);
					// No padding, so the buffer is copied as is and iDataSize is the codec's
					// output size.
					m_OutData.iDataSize = iOutSize;
				}

				bOutFrame = true;

                m_MediaCodec.releaseOutputBuffer(iOutBufIndex, false);
				break;
			}

			// A format change clears the size so that GetDecodeSize re-reads it and reallocates
			// byInData and OutData, and GetAlignSize re-reads stride and slice height. No frame is
			// returned on this call.
			if((iOutBufIndex < 0) && (iOutBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)) {
				m_iWidth = 0;
				m_iHeight = 0;
				GetDecodeSize();
				GetAlignSize();
			}

			if(!bOutFrame) {
				Log.d("pgnpp", "pgSysVideoCodec.Decode: Not output frame. iSizeCmp="+iSizeCmp
					+", iKeyFrame="+iKeyFrame+", iErr="+iOutBufIndex);
			}

			if (bOutFrame) {
				return 1;
			}
		}
		catch(Exception ex) {
			Log.d("pgnpp", "pgSysVideoCodec.Decode: ex="+ex.toString());
		}
		return 0;
	}

	// Clean the encode/decode resource. Free codec object handle.
	public void Clean() {
		try {
			// stop is wrapped on its own so that release still runs if stop throws.
			if (m_MediaCodec != null) {
				try {
					m_MediaCodec.stop();
				}
				catch(Exception ex) {
					Log.d("pgnpp", "pgSysVideoCodec.Clean: stop ex="+ex.toString());
				}
				m_MediaCodec.release();
				m_MediaCodec = null;

				m_byBufCache = null;
				m_OutData = null;
				byInData = null;
			}
			// Resets what Init and CheckCodec set so Init can run again; m_CodecInfo is kept.
			m_BufferInfo = null;
			m_iColorFormat = -1;
			m_iFrameInterval = -1;
			m_iFrameCount = 0;
		}
		catch(Exception ex) {
			Log.d("pgnpp", "pgSysVideoCodec.Clean: ex="+ex.toString());
		}
	}

	/**
	 * Returns null until CheckCodec has succeeded during some Init.
	 */
	public CodecInfo GetCodecInfo() {
		return m_CodecInfo;
	}

	/**
	 * Null in decode mode until an output format gives a size, and after Clean.
	 */
	public OutData GetData() {
		return m_OutData;
	}

	/**
	 * Takes the first codec in the platform list with the right direction that lists the MIME
	 * type, then the first of its color formats that is YUV420 semi-planar or planar. Only then
	 * are m_iColorFormat and m_CodecInfo set. Init creates its codec by type, not from this entry.
	 */
	private boolean CheckCodec(String strCodecType, boolean bEnc){
		try {
			MediaCodecInfo mediaCodecInfo = null;
			int iCodecCount = MediaCodecList.getCodecCount();
			for (int i = 0; i < iCodecCount; i++) {
				MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
				if (codecInfo.isEncoder() != bEnc) {
					continue;
				}

				String[] strTypes = codecInfo.getSupportedTypes();
				for (int iLoop = 0; iLoop < strTypes.length; iLoop++) {
					if (strTypes[iLoop].equals(strCodecType)) {
						mediaCodecInfo = codecInfo;
						break;
					}
				}

				if (mediaCodecInfo != null) {
					break;
				}
			}

			if(mediaCodecInfo == null) {
				Log.d("pgnpp", "pgSysVideoCodec.CheckCodec, Not support '" + strCodecType + "' codec!");
				return false;
			}

			int iColorFormat = -1;
			MediaCodecInfo.CodecCapabilities codecCapabilities = mediaCodecInfo.getCapabilitiesForType(strCodecType);
			for (int iLoop = 0; iLoop < codecCapabilities.colorFormats.length; iLoop++) {
				Log.d("pgnpp", "pgSysVideoCodec.CheckCodec, support color format=" + codecCapabilities.colorFormats[iLoop]);
				if ((codecCapabilities.colorFormats[iLoop] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)
					|| (codecCapabilities.colorFormats[iLoop] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar)) {
					iColorFormat = codecCapabilities.colorFormats[iLoop];
					break;
				}
			}
			if((iColorFormat != MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)
					&& (iColorFormat != MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar)) {
				Log.d("pgnpp", "pgSysVideoCodec.CheckCodec, Not support 'YUV420SP' or 'YUV420P' color format!");
				return false;
			}
			m_iColorFormat = iColorFormat;

			// Return parameters.
			m_CodecInfo = new CodecInfo();
			if (iColorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
				m_CodecInfo.iColorFormat = COLOR_FORMAT_YUV420SP;
			} else if (iColorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
				m_CodecInfo.iColorFormat = COLOR_FORMAT_YUV420P;
			}

			return true;
		}
		catch(Exception ex) {
			Log.d("pgnpp", "pgSysVideoCodec.CheckCodec, ex="+ex.toString());
			return false;
		}
	}

	// Presentation time in microseconds, starting from 128.
	private long GetFrameTime() {
		// Counts frames from 0 with a 128 us offset: at a 33000 us interval the third frame gets
		// 2*33000+128 = 66128.
		long lPtsTime = (long) m_iFrameInterval * m_iFrameCount + 128;
		m_iFrameCount++;
		return lPtsTime;
	}

	/**
	 * Takes the byte after the start code. H.264 keeps the low five bits; H.265 keeps bits 1..6,
	 * so header byte 0x40 gives 32 (VPS) and 0x42 gives 33 (SPS).
	 */
	private boolean FrameIsSPS(int iNalType) {
		if(m_iCodecID == CODEC_VIDEO_H264) {
			iNalType &= 0x1F;
			if(iNalType == H264NAL_TYPE_SPS) {
				return true;
			}
		}
		else if(m_iCodecID == CODEC_VIDEO_H265) {
			iNalType &= 0x7E;
			iNalType >>= 1;
			if((iNalType == H265NAL_UNIT_VPS) || (iNalType == H265NAL_UNIT_SPS)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Uses the same extraction: H.264 type 5, or H.265 types 16 to 21 (BLA, IDR and CRA), count as
	 * key frames. For example 0x65 gives 5 for H.264, and 0x26 gives 19 for H.265.
	 */
	private boolean FrameIsIDR(int iNalType) {
		if(m_iCodecID == CODEC_VIDEO_H264) {
			iNalType &= 0x1F;
			if(iNalType == H264NAL_TYPE_SLICE_IDR) {
				return true;
			}
		}
		else if(m_iCodecID == CODEC_VIDEO_H265) {
			iNalType &= 0x7E;
			iNalType >>= 1;
			if((iNalType == H265NAL_UNIT_CODED_SLICE_BLA_W_LP) ||
					(iNalType == H265NAL_UNIT_CODED_SLICE_BLA_W_RADL) ||
					(iNalType == H265NAL_UNIT_CODED_SLICE_BLA_N_LP) ||
					(iNalType == H265NAL_UNIT_CODED_SLICE_IDR_W_RADL) ||
					(iNalType == H265NAL_UNIT_CODED_SLICE_IDR_N_LP) ||
					(iNalType == H265NAL_UNIT_CODED_SLICE_CRA)) {
				return true;
			}
		}
		return false;
	}

	// Get align value.
	private void GetAlignSize() {
		// A missing or non-positive KEY_STRIDE or KEY_SLICE_HEIGHT becomes 0, which Decode reads
		// as unknown.
		MediaFormat mfOutput = m_MediaCodec.getOutputFormat();
		if(mfOutput != null) {
			int iWidth = mfOutput.containsKey(MediaFormat.KEY_STRIDE) ? mfOutput.getInteger(MediaFormat.KEY_STRIDE) : 0;
			m_iAlignWidth = iWidth > 0 ? iWidth : 0;
			int iHeight = mfOutput.containsKey(MediaFormat.KEY_SLICE_HEIGHT) ? mfOutput.getInteger(MediaFormat.KEY_SLICE_HEIGHT) : 0;
			m_iAlignHeight = iHeight > 0 ? iHeight : 0;
		}
	}

	// Get decode size.
	private boolean GetDecodeSize() {
		// Returns at once when both sizes are known; Decode clears them on a format change to
		// force a re-read.
		if((m_iWidth != 0) && (m_iHeight != 0)) {
			return true;
		}

		MediaFormat mfOutput = m_MediaCodec.getOutputFormat();
		if(mfOutput != null) {
			// getInteger throws when the key is absent, and Decode's handler then returns 0.
			int iWidth = mfOutput.getInteger(MediaFormat.KEY_WIDTH);
			int iHeight = mfOutput.getInteger(MediaFormat.KEY_HEIGHT);
			if((iWidth > 0) && (iHeight > 0)) {
				// A new size replaces byInData, OutData and the plane sizes. It also drops the
				// padding cache so it is reallocated at the new size.
				if((iWidth != m_iWidth) || (iHeight != m_iHeight)) {
					m_iWidth = iWidth;
					m_iHeight = iHeight;
					byInData = new byte[iWidth * iHeight * 3];
					m_OutData = new OutData(iWidth * iHeight * 3);
					m_OutData.iWidth = iWidth;
					m_OutData.iHeight = iHeight;

					// Size of Y and UV.
					m_iSizeXY = m_iWidth * m_iHeight;
					m_iSizeUV = m_iSizeXY / 2;
					m_byBufCache = null;
					Log.d("pgnpp", "pgSysVideoCodec.GetDecodeSize: m_iWidth="+m_iWidth+
							", m_iHeight="+m_iHeight);
				}
			}
		}
		return (m_iWidth != 0) && (m_iHeight != 0);
	}
}
