/*
 * Commands naming the permission set to request for an avatar or cover action. The avatar camera,
 * cover camera, cover photo and cover video variants are singletons holding a fixed Permissions
 * array. AvatarMedia instead takes its array from the caller.
 */
package ru.galnelio.osnova.delegate.avatarCoverEditor.model;

import ru.galnelio.core_utils.util.contracter.Permissions;

public abstract class ChangePermissionsCommand {
    /**
     * Stored as passed in with no copy, so a caller that later changes the array also changes the
     * command.
     */
    public final String[] permissions;

    public static final class AvatarCamera extends ChangePermissionsCommand {
        public static final AvatarCamera INSTANCE = new AvatarCamera();

        private AvatarCamera() {
            super(Permissions.camera);
        }
    }

    public static final class AvatarMedia extends ChangePermissionsCommand {
        /**
         * This is the only variant with a public constructor. With no equals override, two
         * AvatarMedia instances are never equal, even when they hold the same array.
         */
        public AvatarMedia(String[] permissions) {
            super(permissions);
        }
    }

    public static final class CoverCamera extends ChangePermissionsCommand {
        public static final CoverCamera INSTANCE = new CoverCamera();

        private CoverCamera() {
            super(Permissions.camera);
        }
    }

    public static final class CoverPhoto extends ChangePermissionsCommand {
        public static final CoverPhoto INSTANCE = new CoverPhoto();

        private CoverPhoto() {
            super(Permissions.photo);
        }
    }

    public static final class CoverVideo extends ChangePermissionsCommand {
        public static final CoverVideo INSTANCE = new CoverVideo();

        private CoverVideo() {
            super(Permissions.video);
        }
    }

    public ChangePermissionsCommand(String[] permissions) {
        this.permissions = permissions;
    }
}
