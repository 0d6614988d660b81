/*
 * The unchecked exception that Pixmap and TextureAtlas throw for read and decode failures.
 */
package com.midavel.ag.utils;

public class AgRuntimeException extends RuntimeException {

	public AgRuntimeException(String message) {
		super(message);
	}

	public AgRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
