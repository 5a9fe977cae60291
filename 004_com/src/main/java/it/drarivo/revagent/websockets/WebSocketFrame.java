package it.drarivo.revagent.websockets;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Date;

public class WebSocketFrame implements Cloneable {

/* *** DATA FRAME ***
      0                   1                   2                   3
      0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1
     +-+-+-+-+-------+-+-------------+-------------------------------+
     |F|R|R|R| opcode|M| Payload len |    Extended payload length    |
     |I|S|S|S|  (4)  |A|     (7)     |             (16/64)           |
     |N|V|V|V|       |S|             |   (if payload len==126/127)   |
     | |1|2|3|       |K|             |                               |
     +-+-+-+-+-------+-+-------------+-------------------------------+
     |     Extended payload length continued, if payload len == 127  |
     + - - - - - - - - - - - - - - - +-------------------------------+
     |                               |Masking-key, if MASK set to 1  |
     +-------------------------------+-------------------------------+
     | EXTENSION DATA                         LEN BYTES              |
     +-------------------------------+-------------------------------+
     | DATA (continued) ....                                         |
     +---------------------------------------------------------------+
	 
	F - FIN - in fragmented messages: 1 == final fragment, 
	 
	opcode (4 bits) - defines payload:
	 0x0	continuation frame
	 0x1	text frame
	 0x2	binary frame
	 
	 0x8	connection CLOSE
	 0x9	PING
	 0xA	PONG	 	 
		
 */
	
	public final static byte OP_TEXT_TRANSFER = 0x1; // only non-extension opcodes
	public final static byte OP_CONNECTION_CLOSE = 0x8; 
	public final static byte OP_BINARY_TRANSFER = 0x2; // only non-extension opcodes
	public final static byte OP_PING = 0x9; 
	public final static byte OP_PONG = 0xA; 
	
	protected boolean isLast = true;
	protected byte opcode = 0;
	protected boolean isMasked = false; 
	protected long payloadLength = 0; 
	protected byte[] key; 
	protected byte[] data = null; 

	public WebSocketFrame() {
		this.key = new byte[4];
	}
	
	// Creates a TEXT opcode frame from the given string
	public static WebSocketFrame createFromString(String strData, boolean masked) {
		try {
			WebSocketFrame newFrame = new WebSocketFrame();
			newFrame.setOpcode(OP_TEXT_TRANSFER);
			newFrame.setData(strData.getBytes("utf-8"));
			newFrame.setMasked(masked);
			newFrame.setIsLast(true);
			return newFrame;
		}
		catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	@Override
	public Object clone() {
		WebSocketFrame clone = new WebSocketFrame();
		clone.copyFrom(this);
		return clone;
	}

	public void copyFrom(WebSocketFrame peer) {
		this.isLast = peer.isLast;
		this.opcode = peer.opcode;
		this.isMasked = peer.isMasked;
		this.payloadLength = peer.payloadLength;
		this.key = null;
		if (peer.key != null)
			this.key = Arrays.copyOf(peer.key, peer.key.length);
		this.data = null; 
		if (peer.data != null)
			this.data = Arrays.copyOf(peer.data, peer.data.length);
	}
	
	public boolean readFromStream(InputStream inStream, WebSocketExchange exchange) throws IOException {

		int finPlusOpInt = 0;
		byte finPlusOp = 0;
		boolean bOK = true;
	
		finPlusOpInt = inStream.read();
		if (finPlusOpInt != -1) {
			finPlusOp = (byte)finPlusOpInt;
			this.isLast = ((finPlusOp & 0x80) != 0);		
			this.opcode = (byte)(finPlusOp & 0x0F);
		}
		else bOK = false;
		
		int maskPlusLenInt = inStream.read();
		if (maskPlusLenInt != -1) {
			byte maskPlusLen = (byte)maskPlusLenInt;
			this.isMasked = ((maskPlusLen & 0x80) == 0x80);
			this.payloadLength = (maskPlusLen & 0x7F);
		
			if (this.payloadLength == 126) {
				// read extended payloadLen (2 bytes):
				byte[] payloadLengthBytes = readFully(inStream, 2);
				this.payloadLength =
						((payloadLengthBytes[0] << 8) & 0x0000FF00) |
						(payloadLengthBytes[1] & 0x000000FF);
			}
			else if (this.payloadLength == 127) {
				// read extended payloadLen (8 bytes, big endian):
				byte[] payloadLengthBytes = readFully(inStream, 8);
				this.payloadLength = 
					  ((payloadLengthBytes[0] & 0xFFL) << 56)
					| ((payloadLengthBytes[1] & 0xFFL) << 48)
					| ((payloadLengthBytes[2] & 0xFFL) << 40)
					| ((payloadLengthBytes[3] & 0xFFL) << 32)
					| ((payloadLengthBytes[4] & 0xFFL) << 24)
					| ((payloadLengthBytes[5] & 0xFFL) << 16)
					| ((payloadLengthBytes[6] & 0xFFL) <<  8)
					| (payloadLengthBytes[7] & 0xFFL);

			}

		}
		else bOK = false;
		
		if (this.payloadLength < 0 || this.payloadLength > Integer.MAX_VALUE)
			return false;
		
		// reading key:
		if (this.isMasked)
			this.key = readFully(inStream, 4);

		if (this.payloadLength > 0) {
			
			this.data = readPayload(inStream, (int)this.payloadLength);
			if (this.data.length < this.payloadLength)
				bOK = false;
		
			// unmask data:
			if (this.isMasked) {
				for (int i = 0; i < this.data.length; i++) {
					this.data[i] = (byte)(this.data[i] ^ this.key[i % 4]);
				}
			}
		}
		
		return bOK;
	}
	
	
	private static byte[] readFully(InputStream inStream, int numOfBytesToRead) throws IOException {
		byte[] retBytes = new byte[numOfBytesToRead];
		int totalReadBytes = 0, curReadBytes = 0;
		do {
			curReadBytes = inStream.read(retBytes, 
					totalReadBytes, numOfBytesToRead - totalReadBytes);
			if (curReadBytes >= 0) totalReadBytes += curReadBytes;
		} while(totalReadBytes < numOfBytesToRead && curReadBytes != -1);
		return retBytes;
	}

	private static byte[] readPayload(InputStream inStream, int numOfBytesToRead) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(numOfBytesToRead, 8192));
		byte[] chunk = new byte[8192];
		int remaining = numOfBytesToRead;
		while (remaining > 0) {
			int curReadBytes = inStream.read(chunk, 0, Math.min(chunk.length, remaining));
			if (curReadBytes == -1) break;
			buffer.write(chunk, 0, curReadBytes);
			remaining -= curReadBytes;
		}
		return buffer.toByteArray();
	}

	public boolean isLast() { return isLast; }
	public void setIsLast(boolean isLast) { this.isLast = isLast; }
	public byte getOpcode() { return opcode; }
	public void setOpcode(byte opcode) { this.opcode = opcode; }
	public boolean isMasked() { return isMasked; }
	public void setMasked(boolean isMasked) { this.isMasked = isMasked; }
	public long getPayloadLength() { return payloadLength; }
	public void setPayloadLength(long payloadLength) { this.payloadLength = payloadLength; }
	public byte[] getKey() { return key; }
	public void setKey(byte[] key) { this.key = key; }
	public byte[] getData() { return data; }
	public String getDataAsString() { 
		if (this.data == null)
			return null;
		String retStr = "";
		try {  
			retStr = new String(data,"utf-8"); 
		}
		catch (Exception ex) { retStr = ""; }
		return retStr; 
	}
	public void setData(byte[] data) { 
		this.data = data;
		if (this.data != null)
			this.payloadLength = this.data.length;
		else
			this.payloadLength = 0;
	}

	public boolean writeToStream(OutputStream outStream, WebSocketExchange exchange) throws IOException {
		
		boolean bOK = true;
		
		byte finPlusOp = (byte)0x80; // is last = 1, RSV = 0 0 0
		switch(this.opcode) {
		case OP_TEXT_TRANSFER:
			finPlusOp |= 1; // opcode
			break;
		case OP_BINARY_TRANSFER:
			finPlusOp |= 2; // opcode
			break;
		case OP_PONG:
			finPlusOp |= OP_PONG; // opcode
			break;
		case OP_CONNECTION_CLOSE:
			finPlusOp |= OP_CONNECTION_CLOSE; // opcode
			break;
		case OP_PING:
			finPlusOp |= OP_PING; // opcode
			break;
		default:
			bOK = false;
			break;
		}
		if (bOK)
			outStream.write(finPlusOp);
	
		if (this.data == null)
			this.data = new byte[0];
		byte maskPlusLen = 0;
		if (this.isMasked) maskPlusLen = (byte)0x80;
		if (this.data.length <= 125){ 
			maskPlusLen |= (byte)(this.data.length & 0XFF);
			outStream.write(maskPlusLen);
		}
		else if (this.data.length <= 65535){
			maskPlusLen |= 126;
			outStream.write(maskPlusLen);
			outStream.write((this.data.length >> 8) & 0XFF); // big endian
			outStream.write(this.data.length & 0XFF);
		}
		else if (this.data.length > 65535){
			maskPlusLen |= 127;
			outStream.write(maskPlusLen);
			outStream.write(0); //unused
			outStream.write(0); //unused
			outStream.write(0); //unused
			outStream.write(0); //unused
			outStream.write((this.data.length >> 24) & 0XFF); // big endian
			outStream.write((this.data.length >> 16) & 0XFF);
			outStream.write((this.data.length >> 8) & 0XFF);
			outStream.write(this.data.length & 0XFF);
		}
		
		if (this.isMasked) {
			
			byte[] maskBytes = null;
			
			int iKey = (int)(new Date().getTime());

			maskBytes = new byte[4];
			maskBytes[0] = (byte)((iKey >> 24) & 0XFF);
			maskBytes[1] = (byte)((iKey >> 16) & 0XFF);
			maskBytes[2] = (byte)((iKey >> 8) & 0XFF);
			maskBytes[3] = (byte)(iKey & 0XFF);

			outStream.write((iKey >> 24) & 0XFF);
			outStream.write((iKey >> 16) & 0XFF);
			outStream.write((iKey >> 8) & 0XFF);
			outStream.write(iKey & 0XFF);

			for (int i = 0; i < data.length; i++) {
				outStream.write((byte)(data[i] ^ maskBytes[i % 4]));
			}
		}
		else
			for (int i = 0; i < data.length; i++) {
				outStream.write(this.data[i]);
			}

		return bOK;
	}
	
}
