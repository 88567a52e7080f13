// Stand-in for com.google.firebase.firestore.FirebaseFirestoreSettings (Cloud Firestore, not served here): the
// settings the app gives (persistence, cache size with CACHE_SIZE_UNLIMITED, SSL). The in-memory stand-in keeps
// them and is not changed by them.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
  public static final long CACHE_SIZE_UNLIMITED = -1;
  private static final long DEFAULT_CACHE_SIZE_BYTES = 100 * 1024 * 1024;

  private final boolean persistenceEnabled;
  private final long cacheSizeBytes;
  private final boolean sslEnabled;

  private FirebaseFirestoreSettings(Builder builder) {
    this.persistenceEnabled = builder.persistenceEnabled;
    this.cacheSizeBytes = builder.cacheSizeBytes;
    this.sslEnabled = builder.sslEnabled;
  }

  public boolean isPersistenceEnabled() {
    return persistenceEnabled;
  }

  public long getCacheSizeBytes() {
    return cacheSizeBytes;
  }

  public boolean isSslEnabled() {
    return sslEnabled;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof FirebaseFirestoreSettings)) return false;
    FirebaseFirestoreSettings that = (FirebaseFirestoreSettings) other;
    return persistenceEnabled == that.persistenceEnabled
        && cacheSizeBytes == that.cacheSizeBytes
        && sslEnabled == that.sslEnabled;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(persistenceEnabled, cacheSizeBytes, sslEnabled);
  }

  public static final class Builder {
    private boolean persistenceEnabled = true;
    private long cacheSizeBytes = DEFAULT_CACHE_SIZE_BYTES;
    private boolean sslEnabled = true;

    public boolean isPersistenceEnabled() {
      return persistenceEnabled;
    }

    /**
     * The setters return void in this stub, while FirebaseFirestoreSettings.Builder setters return
     * the builder for chaining, so chained Java calls don't compile against it.
     */
    public void setPersistenceEnabled(boolean persistenceEnabled) {
      this.persistenceEnabled = persistenceEnabled;
    }

    public long getCacheSizeBytes() {
      return cacheSizeBytes;
    }

    public void setCacheSizeBytes(long cacheSizeBytes) {
      if (cacheSizeBytes != CACHE_SIZE_UNLIMITED && cacheSizeBytes < 1024 * 1024) {
        throw new IllegalArgumentException("Cache size must be at least 1 MB or CACHE_SIZE_UNLIMITED");
      }
      this.cacheSizeBytes = cacheSizeBytes;
    }

    public boolean isSslEnabled() {
      return sslEnabled;
    }

    public void setSslEnabled(boolean sslEnabled) {
      this.sslEnabled = sslEnabled;
    }

    public FirebaseFirestoreSettings build() {
      return new FirebaseFirestoreSettings(this);
    }
  }
}
