package unnamed;

import java.util.Base64;

/**
 * The data encoding the client and the server share: plain Base64 without line breaks, so the
 * result is printable ASCII with no '<' and no blanks. decompress is the exact inverse of compress;
 * encode and decode are the same pair for the settings file. Despite the name nothing is
 * compressed (writeDatabase deflates before it encodes).
 */
public class CompressionCodec {

	public CompressionCodec() {
	}

	public byte[] compress(byte[] data) {
		return encode(data);
	}

	public byte[] decompress(byte[] data) {
		return decode(data);
	}

	public static byte[] encode(byte[] data) {
		return Base64.getEncoder().encode(data);
	}

	/** Blanks and line breaks are skipped; an empty input gives an empty array. */
	public static byte[] decode(byte[] data) {
		return Base64.getMimeDecoder().decode(data);
	}
}
