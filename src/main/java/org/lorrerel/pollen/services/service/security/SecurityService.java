/*
 * Authenticates users with Basic credentials, opens sessions keyed by random UUID tokens, and
 * resolves later requests through their Bearer header. Sessions are held only in this bean's
 * in-memory map, so they end with the application and are not shared between running instances.
 * Passwords are stored as base64 salt, a colon, then the base64 PBKDF2-HMAC-SHA256 hash;
 * checkPassword rebuilds the hash from the stored salt and compares the bytes with
 * MessageDigest.isEqual. A password reset stores a random token on the user and mails it;
 * confirmation sets the new password and clears the token, so each token serves once.
 */
package org.lorrerel.pollen.services.service.security;

import io.quarkus.mailer.Mail;
import io.quarkus.mailer.Mailer;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.NotAuthorizedException;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.core.HttpHeaders;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.lorrerel.pollen.persistence.entity.PollenUser;
import org.lorrerel.pollen.persistence.entity.PollenUserEmailAddress;

/**
 * Sessions and passwords. A login opens a session whose token later requests send as
 * "Authorization: Bearer token"; passwords are stored salted and hashed with PBKDF2.
 */
@ApplicationScoped
public class SecurityService {

    private static final int HASH_ITERATIONS = 100_000;

    private final SecureRandom random = new SecureRandom();

    /** Open sessions: the user id of each session token. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    @Inject
    HttpHeaders headers;

    @Inject
    Mailer mailer;

    /**
     * Compared with String.length(), so the minimum counts UTF-16 units.
     */
    @ConfigProperty(name = "pollen.password-min-length")
    int passwordMinLength;

    public int getPasswordMinLength() {
        return passwordMinLength;
    }

    /**
     * The password salted and hashed, once checked against the password policy.
     */
    public String hashPassword(String password) {
        // For example, "short" (5 characters) against a minimum of 8 is answered 400 and nothing
        // is stored.
        if (password == null || password.length() < passwordMinLength) {
            throw new BadRequestException("A password needs at least " + passwordMinLength + " characters");
        }
        // 16 random salt bytes give 24 base64 characters, and the 256-bit hash gives 44, so a
        // stored value is 69 characters with the colon.
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(salt) + ":" + encoder.encodeToString(pbkdf2(password, salt));
    }

    private static boolean checkPassword(String password, String hashedPassword) {
        // The base64 alphabet has no colon, so the split yields exactly salt and hash. isEqual
        // takes the same time wherever the bytes differ.
        String[] saltAndHash = hashedPassword.split(":");
        Base64.Decoder decoder = Base64.getDecoder();
        return MessageDigest.isEqual(decoder.decode(saltAndHash[1]), pbkdf2(password, decoder.decode(saltAndHash[0])));
    }

    private static byte[] pbkdf2(String password, byte[] salt) {
        try {
            // 256 is the key length in bits, so the hash is 32 bytes.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, HASH_ITERATIONS, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            // Security failures become unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens a session for the credentials of a Basic Authorization header and answers its token.
     */
    public String login(String authorization) {
        // Stays null when the header is missing or not Basic; the colon check below turns that
        // into 401.
        String credentials = null;
        if (authorization != null && authorization.startsWith("Basic ")) {
            try {
                // Input that is not base64, such as "not-base64!", gives 401 instead of an
                // unhandled IllegalArgumentException.
                credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new NotAuthorizedException("Basic");
            }
        }
        int colon = credentials == null ? -1 : credentials.indexOf(':');
        if (colon < 0) {
            throw new NotAuthorizedException("Basic");
        }
        PollenUserEmailAddress address = PollenUserEmailAddress.find("emailAddress", credentials.substring(0, colon)).firstResult();
        // An unknown address and a wrong password get the same 401, so the answer does not reveal
        // which one failed.
        if (address == null || !checkPassword(credentials.substring(colon + 1), address.user.password)) {
            throw new NotAuthorizedException("Basic");
        }
        // Each login adds a new token, so one user can hold several sessions at once.
        String token = UUID.randomUUID().toString();
        sessions.put(token, address.user.id);
        return token;
    }

    public String getSessionUserId(String token) {
        return sessions.get(token);
    }

    /**
     * Closes the session of the current request.
     */
    public void logout() {
        String token = getSessionToken();
        // A missing header or an unknown token gives 401, so a second logout with the same token
        // is refused.
        if (token == null || sessions.remove(token) == null) {
            throw new NotAuthorizedException("Bearer");
        }
    }

    private String getSessionToken() {
        String authorization = headers.getHeaderString(HttpHeaders.AUTHORIZATION);
        // Any other scheme, Basic included, counts as no session.
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
    }

    /**
     * The user whose session the current request sends, or null.
     */
    public PollenUser getConnectedUser() {
        String token = getSessionToken();
        String userId = token == null ? null : sessions.get(token);
        // A token whose user no longer exists answers null, like no session.
        return userId == null ? null : PollenUser.findById(userId);
    }

    /**
     * The connected user; without one, the request is answered 401.
     */
    public PollenUser requireConnectedUser() {
        PollenUser user = getConnectedUser();
        if (user == null) {
            throw new NotAuthorizedException("Bearer");
        }
        return user;
    }

    @Transactional
    public void changePassword(String oldPassword, String newPassword) {
        PollenUser user = requireConnectedUser();
        // The old password is checked before the new one is hashed, so a wrong old password gives
        // "Wrong password" even when the new one is too short.
        if (oldPassword == null || !checkPassword(oldPassword, user.password)) {
            throw new BadRequestException("Wrong password");
        }
        user.password = hashPassword(newPassword);
    }

    /**
     * Mails a password reset token to the address.
     */
    @Transactional
    public void requestPasswordReset(String emailAddress) {
        PollenUserEmailAddress address = PollenUserEmailAddress.find("emailAddress", emailAddress).firstResult();
        if (address == null) {
            throw new NotFoundException();
        }
        // Replaces any earlier token, so only the latest mailed token works; an unknown address
        // gives 404 and no mail.
        address.user.passwordResetToken = UUID.randomUUID().toString();
        mailer.send(Mail.withText(emailAddress, "Pollen: reset your password",
                "To set a new password, confirm the reset with this token: " + address.user.passwordResetToken));
    }

    /**
     * Sets the new password of the user that the reset token was mailed to.
     */
    @Transactional
    public void confirmPasswordReset(String token, String newPassword) {
        // A null token is refused before any query, so it cannot match users whose token is null.
        PollenUser user = token == null ? null : PollenUser.find("passwordResetToken", token).firstResult();
        if (user == null) {
            throw new BadRequestException("Unknown password reset token");
        }
        user.password = hashPassword(newPassword);
        // Clearing the token makes a second confirmation with it fail with 400.
        user.passwordResetToken = null;
    }
}
