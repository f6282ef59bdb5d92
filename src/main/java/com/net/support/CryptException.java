/*
 * An IOException whose message is always the fixed text "Crypt Exception".
 */
package com.net.support;

import java.io.IOException;

public final class CryptException extends IOException {
    public CryptException() {
        super("Crypt Exception");
    }
}
