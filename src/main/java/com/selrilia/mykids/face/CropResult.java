/*
 * Four int coordinates and an image byte array with its length, one per face record that
 * PacketCropMultiRep parses.
 */
package com.selrilia.mykids.face;

public class CropResult
{
	public int X1;
	public int Y1;
	public int X2;
	public int Y2;
	public int IMAGE_LENGTH;
	public byte[] IMAGE_DATA;
}
