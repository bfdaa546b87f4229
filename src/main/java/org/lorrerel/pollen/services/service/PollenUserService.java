/*
 * Manages user accounts in transactions: the user, their email addresses and their avatar. Each
 * new or changed address gets a fresh random validation token, which is mailed with a link under
 * the configured pollen.url. validateUserEmail then marks the address matching that token. A user
 * always keeps at least one address and exactly one default. Avatars are PollenResource rows,
 * created through PollenResourceService and deleted when they are replaced.
 */
package org.lorrerel.pollen.services.service;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import io.quarkus.mailer.Mail;
import io.quarkus.mailer.Mailer;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.NotFoundException;

import java.time.Instant;
import java.util.UUID;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.lorrerel.pollen.persistence.entity.Comment;
import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.persistence.entity.PollenResource;
import org.lorrerel.pollen.persistence.entity.PollenUser;
import org.lorrerel.pollen.persistence.entity.PollenUserEmailAddress;
import org.lorrerel.pollen.persistence.entity.Vote;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.lorrerel.pollen.services.bean.resource.ResourceFileBean;
import org.lorrerel.pollen.services.service.security.PollenInvalidEmailActivationTokenException;
import org.lorrerel.pollen.services.service.security.SecurityService;

/**
 * User accounts: creation, profile, email addresses and their validation, avatar.
 */
@ApplicationScoped
public class PollenUserService {

    @Inject
    SecurityService securityService;

    @Inject
    PollenResourceService pollenResourceService;

    @Inject
    Mailer mailer;

    /**
     * Base of the validation link put in the mails.
     */
    @ConfigProperty(name = "pollen.url")
    String url;

    /**
     * Creates the user with a first, unvalidated and default address, to which a validation
     * token is mailed.
     */
    @Transactional
    public PollenEntityId<PollenUser> createUser(String name, String emailAddress, String password) {
        PollenUser user = new PollenUser();
        user.name = name;
        user.password = securityService.hashPassword(password);
        user.createDate = Instant.now();
        // The user is persisted before its first address is added.
        user.persist();
        // If the address is invalid or taken, the exception rolls the whole transaction back, user
        // included.
        addEmailAddress(user, emailAddress).defaultAddress = true;
        return PollenEntityId.fromString(user.id);
    }

    public PollenUser getUser(String userId) {
        PollenUser user = PollenUser.findById(userId);
        if (user == null) {
            throw new NotFoundException();
        }
        return user;
    }

    @Transactional
    public PollenUser editUser(String userId, String name) {
        PollenUser user = getUser(userId);
        user.name = name;
        return user;
    }

    /**
     * Deletes the user. With anonymize, the user's polls, votes and comments stay, with the
     * personal data removed; otherwise they are deleted too.
     */
    @Transactional
    public void deleteUser(String userId, boolean anonymize) {
        PollenUser user = getUser(userId);
        if (anonymize) {
            // Bulk updates clear the links and the stored names, and leave the rows in place.
            Poll.update("creator = null, creatorName = null, creatorEmail = null where creator = ?1", user);
            Vote.update("voter = null, voterName = null where voter = ?1", user);
            Comment.update("author = null, authorName = null where author = ?1", user);
        } else {
            // Deleting entity by entity, rather than with a bulk query, lets the JPA lifecycle and
            // cascades apply.
            Poll.<PanacheEntityBase>list("creator", user).forEach(PanacheEntityBase::delete);
            Vote.<PanacheEntityBase>list("voter", user).forEach(PanacheEntityBase::delete);
            Comment.<PanacheEntityBase>list("author", user).forEach(PanacheEntityBase::delete);
        }
        // The avatar goes before the user row.
        removeAvatar(user);
        user.delete();
    }

    @Transactional
    public void addEmailAddress(String userId, String emailAddress) {
        addEmailAddress(getUser(userId), emailAddress);
    }

    private PollenUserEmailAddress addEmailAddress(PollenUser user, String emailAddress) {
        // Checked before anything is created, so a rejected address leaves no trace and sends no
        // mail.
        checkUnused(emailAddress);
        PollenUserEmailAddress address = new PollenUserEmailAddress();
        address.emailAddress = emailAddress;
        // A random UUID string, looked up by validateUserEmail together with the user id.
        address.validationToken = UUID.randomUUID().toString();
        address.user = user;
        user.emailAddresses.add(address);
        address.persist();
        sendValidationMail(address);
        return address;
    }

    private static void checkUnused(String emailAddress) {
        // Rejects an address that fails VoterListService's check, or that any user has already
        // registered.
        if (!VoterListService.isValidEmail(emailAddress) || PollenUserEmailAddress.count("emailAddress", emailAddress) > 0) {
            throw new BadRequestException("The email address is missing, invalid or already used");
        }
    }

    private void sendValidationMail(PollenUserEmailAddress address) {
        // The mail carries the token twice: in plain text and in the validation link.
        mailer.send(Mail.withText(address.emailAddress, "Pollen: validate your email address",
                "To validate this address, send its validation token " + address.validationToken + " to\n"
                        + url + "/v2/users/" + address.user.id + "/validateEmail?token=" + address.validationToken));
    }

    /**
     * Validates the user's address that the token was mailed to.
     */
    @Transactional
    public void validateUserEmail(String userId, String token) {
        // The token must belong to an address of this user; a token of another user's address
        // gives the activation-token exception.
        PollenUserEmailAddress address = PollenUserEmailAddress.find("user.id = ?1 and validationToken = ?2", userId, token).firstResult();
        if (address == null) {
            throw new PollenInvalidEmailActivationTokenException();
        }
        address.validated = true;
    }

    public void resendValidation(String emailAddress) {
        // Matches any address, validated or not, whoever owns it.
        PollenUserEmailAddress address = PollenUserEmailAddress.find("emailAddress", emailAddress).firstResult();
        if (address == null) {
            throw new NotFoundException();
        }
        sendValidationMail(address);
    }

    public void resendValidation(String userId, String emailAddressId) {
        sendValidationMail(getEmailAddress(userId, emailAddressId));
    }

    private static PollenUserEmailAddress getEmailAddress(String userId, String emailAddressId) {
        PollenUserEmailAddress address = PollenUserEmailAddress.find("id = ?1 and user.id = ?2", emailAddressId, userId).firstResult();
        if (address == null) {
            throw new NotFoundException();
        }
        return address;
    }

    /**
     * Changes the address; a new address is unvalidated, and its validation token is mailed.
     */
    @Transactional
    public PollenUserEmailAddress editEmailAddress(String userId, String emailAddressId, String emailAddress) {
        PollenUserEmailAddress address = getEmailAddress(userId, emailAddressId);
        // The same address changes nothing and sends no mail.
        if (!address.emailAddress.equals(emailAddress)) {
            checkUnused(emailAddress);
            address.emailAddress = emailAddress;
            address.validated = false;
            address.validationToken = UUID.randomUUID().toString();
            sendValidationMail(address);
        }
        return address;
    }

    /**
     * Removes an address, but not the user's last one; when it was the default one, the first
     * left becomes the default.
     */
    @Transactional
    public void removeEmailAddress(String userId, String emailAddressId) {
        PollenUserEmailAddress address = getEmailAddress(userId, emailAddressId);
        PollenUser user = address.user;
        // Checked before removing, so a user never ends up with no address.
        if (user.emailAddresses.size() == 1) {
            throw new BadRequestException("A user keeps at least one email address");
        }
        user.emailAddresses.remove(address);
        if (address.defaultAddress) {
            // The first address left becomes the default: removing default A from A, B, C makes B
            // the default.
            user.emailAddresses.get(0).defaultAddress = true;
        }
    }

    @Transactional
    public void setDefaultEmailAddress(String userId, String emailAddressId) {
        PollenUserEmailAddress address = getEmailAddress(userId, emailAddressId);
        // Every address's flag is set to whether it is the chosen one, leaving exactly one
        // default.
        address.user.emailAddresses.forEach(other -> other.defaultAddress = other == address);
    }

    /**
     * Stores the avatar as the connected user's, in place of the one before.
     */
    @Transactional
    public PollenEntityId<PollenResource> setAvatar(ResourceFileBean avatar) {
        PollenUser user = securityService.requireConnectedUser();
        // The new resource is stored first, so a failure reading the upload throws before the old
        // avatar is touched.
        PollenEntityId<PollenResource> avatarId = pollenResourceService.createResource(avatar);
        removeAvatar(user);
        // Loaded back by id, to link the stored entity to the user.
        user.avatar = PollenResource.findById(avatarId.getEntityId());
        return avatarId;
    }

    @Transactional
    public void deleteAvatar() {
        removeAvatar(securityService.requireConnectedUser());
    }

    private static void removeAvatar(PollenUser user) {
        PollenResource avatar = user.avatar;
        if (avatar != null) {
            // The user's link is cleared before the resource is deleted.
            user.avatar = null;
            avatar.delete();
        }
    }
}
