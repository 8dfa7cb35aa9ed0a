/*
 * Stand-in for Firebase Dynamic Links' DynamicLink (see FirebaseDynamicLinks): the builder asks
 * the in-process link service for a short link to the long link under the domain prefix. The
 * Android and iOS parameters only tell a browser without the app where to find it; no browser
 * opens these links here, so they are taken and not kept.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DynamicLink {

    public static class Builder {
        private final FirebaseDynamicLinks service;
        private Uri link;
        private String domainUriPrefix;

        Builder(FirebaseDynamicLinks service) {
            this.service = service;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null || domainUriPrefix == null) {
                return Tasks.forException(new IllegalArgumentException("A link and a domain URI prefix are needed"));
            }
            Uri shortLink = service.shorten(domainUriPrefix, link);
            return Tasks.forResult(() -> shortLink);
        }
    }

    public static class AndroidParameters {

        public static class Builder {
            public Builder(String packageName) {
            }

            public Builder setMinimumVersion(int minimumVersion) {
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static class IosParameters {

        public static class Builder {
            public Builder(String bundleId) {
            }

            public Builder setAppStoreId(String appStoreId) {
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                return this;
            }

            public IosParameters build() {
                return new IosParameters();
            }
        }
    }
}
