/*
 * Parses a crop reply from its 8-byte header and its body. The body starts with a 1-byte success
 * flag, a 2-byte failure code, a 256-byte failure reason and a 4-byte face count, followed by one
 * record per face: five little-endian ints and then that many image bytes. The face count and each
 * image length are checked against the bytes still left before they are used.
 */
package com.selrilia.mykids.face;

public class PacketCropMultiRep
{
	public int BodyLength;
	public int PacketCode;
	public String SUCC_YN;
	public String FAIL_CD;
	public String FAIL_REASON;//[256];
	public int FACE_COUNT;
	public CropResult[] CROP_RESULTS = null;
	
	// reads a little-endian int
	private int toInt(byte[] data, int start)
	{
		return ((data[3 + start] << 24) & 0xFF000000) | ((data[2 + start] << 16) & 0xFF0000) | ((data[1 + start] << 8) & 0xFF00) | (data[0 + start] & 0xFF);
	}
	
	public PacketCropMultiRep(byte[] header, byte[] body)
	{
		int pos = 0;
		int i;
		
		this.BodyLength =  toInt(header, 0);
		this.PacketCode =  toInt(header, 4);
		
		// The fixed prefix is 263 bytes (1+2+256+4), and strings are decoded with the platform
		// default charset; a shorter body throws StringIndexOutOfBoundsException or
		// ArrayIndexOutOfBoundsException.
		this.SUCC_YN = new String(body, pos, 1);				pos += 1;
		this.FAIL_CD = new String(body, pos, 2); 				pos += 2;
		this.FAIL_REASON = new String(body, pos, 256); 			pos += 256;
		this.FACE_COUNT = toInt(body, pos);						pos += 4;
		
		// Each face needs at least 20 bytes of fixed fields, so 100 bytes left allow at most 5
		// faces; a larger count is rejected before the array is allocated.
		if (this.FACE_COUNT > (body.length - pos) / 20)
		{
			throw new IllegalArgumentException("Invalid face count: " + this.FACE_COUNT);
		}
		
		// A zero or negative count passes the check above but leaves CROP_RESULTS null rather than
		// an empty array.
		if (this.FACE_COUNT > 0)
		{
			this.CROP_RESULTS = new CropResult[this.FACE_COUNT];
		}
		
		if (this.CROP_RESULTS != null)
		{
			for(i=0; i<this.CROP_RESULTS.length; i++)
			{
				this.CROP_RESULTS[i] = new CropResult();
				
				this.CROP_RESULTS[i].X1 = toInt(body, pos);				pos += 4;
				this.CROP_RESULTS[i].Y1 = toInt(body, pos);				pos += 4;
				this.CROP_RESULTS[i].X2 = toInt(body, pos);				pos += 4;
				this.CROP_RESULTS[i].Y2 = toInt(body, pos);				pos += 4;
				this.CROP_RESULTS[i].IMAGE_LENGTH = toInt(body, pos);	pos += 4;
				
				// The image must fit in what is left; for example, 500 bytes remaining after the
				// 20 fixed bytes caps IMAGE_LENGTH at 500, so the copy never reads past the body.
				if (this.CROP_RESULTS[i].IMAGE_LENGTH < 0 || this.CROP_RESULTS[i].IMAGE_LENGTH > body.length - pos)
				{
					throw new IllegalArgumentException("Invalid image length: " + this.CROP_RESULTS[i].IMAGE_LENGTH);
				}
				
				this.CROP_RESULTS[i].IMAGE_DATA = new byte[this.CROP_RESULTS[i].IMAGE_LENGTH];
				
				System.arraycopy(body, pos, this.CROP_RESULTS[i].IMAGE_DATA, 0, this.CROP_RESULTS[i].IMAGE_LENGTH);
				
				pos += this.CROP_RESULTS[i].IMAGE_LENGTH;
			}
		}
	}
	
	public String GetString()
	{
		// trim also strips the NUL padding of the fixed-width reason; crop records are not
		// included in the output.
		return String.format("[PacketCropMultiRep] %d, 0x%X, %s, %s, %s, %d",
				this.BodyLength,
				this.PacketCode,
				this.SUCC_YN,
				this.FAIL_CD,
				this.FAIL_REASON.trim(),
				this.FACE_COUNT);
	}
}
