// Stand-in for an unserved library: see the class comment below and README.md.
package com.soneso.stellarmnemonics.mnemonic;

/**
 * Stand-in for the unserved stellar mnemonics library's exception: a mnemonic that fails its word
 * list or checksum.
 */
public class MnemonicException extends Exception {
    public MnemonicException(String message) {
        super(message);
    }
}
