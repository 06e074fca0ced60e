/*
 * Parses an otpauth key URI into a token's issuer, label, type, hash algorithm, secret, digit
 * count, period and counter, and throws TokenUriInvalidException for anything outside the
 * supported values. It then computes one-time codes from those fields. The constructor checks the
 * secret and algorithm once by building a Mac, so later code generation treats those failures as
 * impossible. getCode picks the moving factor, which is either the time period or the stored
 * counter. generateCode hashes that factor with HMAC and truncates the result to the configured
 * number of digits. The fields are set only in the constructor.
 */
package de.torlalor.totp.android;

import android.net.Uri;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One one-time-password token, read from a key URI such as
 * otpauth://totp/Issuer:alice@example.com?secret=JBSWY3DPEHPK3PXP&amp;issuer=Issuer&amp;digits=6&amp;period=30.
 * Codes are HOTP values (RFC 4226); a TOTP token counts the periods since the epoch (RFC 6238).
 */
public class Token {

    public static class TokenUriInvalidException extends Exception {
        TokenUriInvalidException(String message) {
            super(message);
        }
    }

    public enum TokenType {
        HOTP, TOTP
    }

    private static final String BASE32_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private String issuer;
    private String label;
    private TokenType type;
    private String algorithm;
    private byte[] secret;
    private int digits;
    private int period;
    private long counter;

    public Token(String uri) throws TokenUriInvalidException {
        if (uri == null) {
            throw new TokenUriInvalidException("No token URI");
        }
        Uri parsed = Uri.parse(uri.trim());

        if (!"otpauth".equalsIgnoreCase(parsed.getScheme())) {
            throw new TokenUriInvalidException("Not an otpauth URI: " + parsed.getScheme());
        }

        String authority = parsed.getAuthority();
        if ("totp".equalsIgnoreCase(authority)) {
            type = TokenType.TOTP;
        } else if ("hotp".equalsIgnoreCase(authority)) {
            type = TokenType.HOTP;
        } else {
            throw new TokenUriInvalidException("Unknown token type: " + authority);
        }

        // The label is "issuer:account" or just "account"; the issuer parameter wins over the
        // prefix.
        String path = parsed.getPath();
        if (path == null) {
            path = "";
        }
        // Every leading slash is stripped, so a path "/Issuer:alice" leaves "Issuer:alice", which
        // splits at the first colon into issuer "Issuer" and label "alice".
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        int separator = path.indexOf(':');
        String labelIssuer = null;
        if (separator >= 0) {
            labelIssuer = path.substring(0, separator).trim();
            label = path.substring(separator + 1).trim();
        } else {
            label = path.trim();
        }
        String issuerParameter = parsed.getQueryParameter("issuer");
        // A blank issuer parameter falls back to the label prefix, which stays null when the label
        // has no colon.
        issuer = !TextUtils.isEmpty(issuerParameter) ? issuerParameter.trim() : labelIssuer;
        // Either one suffices; only a URI with neither a label nor an issuer is rejected.
        if (TextUtils.isEmpty(label) && TextUtils.isEmpty(issuer)) {
            throw new TokenUriInvalidException("Token has no label");
        }

        String algorithmParameter = parsed.getQueryParameter("algorithm");
        // Locale.US keeps the upper-casing independent of the device locale, so "sha256" becomes
        // "SHA256" everywhere.
        algorithm = TextUtils.isEmpty(algorithmParameter) ? "SHA1" : algorithmParameter.toUpperCase(Locale.US);
        if (!algorithm.equals("SHA1") && !algorithm.equals("SHA256") && !algorithm.equals("SHA512")) {
            throw new TokenUriInvalidException("Unsupported algorithm: " + algorithm);
        }

        digits = parseInt(parsed.getQueryParameter("digits"), 6);
        // Allowing at most eight digits keeps the modulus at 100,000,000 or less, which fits an
        // int in generateCode.
        if (digits < 6 || digits > 8) {
            throw new TokenUriInvalidException("Unsupported number of digits: " + digits);
        }

        // The period is read for both types, and it must be positive because getCode and
        // getTimeRemaining divide by it.
        period = parseInt(parsed.getQueryParameter("period"), 30);
        if (period <= 0) {
            throw new TokenUriInvalidException("Invalid period: " + period);
        }

        // Only HOTP reads the counter; a TOTP token keeps it at 0 and never uses it.
        if (type == TokenType.HOTP) {
            String counterParameter = parsed.getQueryParameter("counter");
            try {
                counter = TextUtils.isEmpty(counterParameter) ? 0 : Long.parseLong(counterParameter.trim());
            } catch (NumberFormatException e) {
                throw new TokenUriInvalidException("Invalid counter: " + counterParameter);
            }
        }

        secret = decodeBase32(parsed.getQueryParameter("secret"));
        // A secret too short for one byte decodes empty, e.g. a single character gives 1 * 5 / 8 =
        // 0 bytes.
        if (secret.length == 0) {
            throw new TokenUriInvalidException("Token has no secret");
        }
        try {
            // The Mac is built here only to check the key and algorithm, so a bad token fails at
            // construction rather than in generateCode.
            createMac();
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            throw new TokenUriInvalidException("Unusable secret: " + e.getMessage());
        }
    }

    /**
     * Tokens with the same issuer and label are the same token.
     */
    public String getID() {
        // A null and an empty issuer give the same ID, e.g. ":alice".
        return (issuer == null ? "" : issuer) + ":" + label;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getLabel() {
        return label;
    }

    public TokenType getType() {
        return type;
    }

    /**
     * Seconds one TOTP code is valid.
     */
    public int getPeriod() {
        return period;
    }

    /**
     * The code valid now: for TOTP the one of the current period, for HOTP the one of the stored
     * counter.
     */
    public String getCode() {
        // For TOTP at 1,000,059 ms with a 30 s period, the factor is 1000 / 30 = 33, so every call
        // within the same period yields the same code.
        long movingFactor = type == TokenType.TOTP ? System.currentTimeMillis() / 1000L / period : counter;
        return generateCode(movingFactor);
    }

    /**
     * Milliseconds until the current TOTP code changes.
     */
    public long getTimeRemaining() {
        long periodMillis = period * 1000L;
        // The result lies in 1..periodMillis: at 59,000 ms with a 30 s period it is 30,000 -
        // 29,000 = 1,000, and exactly on a period boundary it is the full 30,000.
        return periodMillis - System.currentTimeMillis() % periodMillis;
    }

    private String generateCode(long movingFactor) {
        try {
            // A new Mac is created on each call, so no MAC state is shared between calls.
            Mac mac = createMac();
            // The factor is hashed as 8 big-endian bytes, the default byte order of ByteBuffer.
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(movingFactor).array());

            // Dynamic truncation (RFC 4226, 5.3)
            int offset = hash[hash.length - 1] & 0x0f;
            // The offset is at most 15, so bytes up to index 18 are read, which lies inside even
            // the 20-byte SHA1 hash; masking the top byte with 0x7f keeps the value non-negative.
            int binary = ((hash[offset] & 0x7f) << 24)
                    | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8)
                    | (hash[offset + 3] & 0xff);

            // For 6 digits the modulo is 1,000,000.
            int modulo = 1;
            for (int i = 0; i < digits; i++) {
                modulo *= 10;
            }
            StringBuilder code = new StringBuilder(Integer.toString(binary % modulo));
            // Leading zeros are restored, e.g. a remainder of 1234 with 6 digits becomes "001234".
            while (code.length() < digits) {
                code.insert(0, '0');
            }
            return code.toString();
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            // checked when the token was read
            throw new IllegalStateException(e);
        }
    }

    private Mac createMac() throws NoSuchAlgorithmException, InvalidKeyException {
        String macAlgorithm = "Hmac" + algorithm;
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(new SecretKeySpec(secret, macAlgorithm));
        return mac;
    }

    private static int parseInt(String value, int defaultValue) throws TokenUriInvalidException {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new TokenUriInvalidException("Not a number: " + value);
        }
    }

    /**
     * Base32 as in RFC 4648. Case, spaces, dashes and the padding are ignored.
     */
    private static byte[] decodeBase32(String encoded) throws TokenUriInvalidException {
        if (encoded == null) {
            throw new TokenUriInvalidException("Token has no secret");
        }
        // Upper-casing lets lower-case letters match the alphabet; any other character fails in
        // the loop below.
        String clean = encoded.trim().replace(" ", "").replace("-", "").toUpperCase(Locale.US);
        while (clean.endsWith("=")) {
            clean = clean.substring(0, clean.length() - 1);
        }
        // Each character holds five bits, rounded down to whole bytes: 16 characters give 10
        // bytes, and leftover bits short of a full byte are dropped.
        byte[] result = new byte[clean.length() * 5 / 8];
        int buffer = 0;
        int bitsLeft = 0;
        int index = 0;
        for (int i = 0; i < clean.length(); i++) {
            int value = BASE32_ALPHABET.indexOf(clean.charAt(i));
            if (value < 0) {
                throw new TokenUriInvalidException("Secret is not Base32");
            }
            // Keeping 12 bits is enough because at most 7 unused bits remain before the next 5 are
            // added.
            buffer = ((buffer << 5) | value) & 0xfff;
            bitsLeft += 5;
            if (bitsLeft >= 8) {
                // The top 8 of the pending bits form the next byte, and the lower bits wait for
                // the next character.
                result[index++] = (byte) (buffer >> (bitsLeft - 8));
                bitsLeft -= 8;
            }
        }
        return result;
    }
}
