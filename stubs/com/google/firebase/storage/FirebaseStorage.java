/*
 * Stand-in for Cloud Storage for Firebase (not served): a bucket is a folder on this machine; an
 * upload copies the file into it and the download URL is the copy's file: URL.
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    private final File root = new File(System.getProperty("java.io.tmpdir"), "firebase-storage");

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    // gs://bucket/path -> the folder of the bucket and the path in it
    public StorageReference getReferenceFromUrl(String url) {
        return new StorageReference(new File(root, url.replaceFirst("^gs://", "")));
    }
}
