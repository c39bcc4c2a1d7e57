/*
 * Implements the Ktor Resource annotation interface as a plain object, so serializer descriptors
 * can attach a route path template through pushClassAnnotation. Every method switches on kind, yet
 * each branch returns the same value, so behaviour depends on path alone. equals, hashCode and
 * toString follow the shape expected of annotation objects, letting an instance compare equal to
 * any Resource with the same path.
 */
package account.model;

import io.ktor.resources.Resource;

public final class ResourceAnnotationImpl implements Resource {
    /**
     * Chosen by callers, and 0 in the serializers shown. Values beyond 3 fall into the default
     * branch, which gives the same result.
     */
    public final int kind;

    /**
     * path is not checked for null, yet equals and hashCode call methods on it, so callers must
     * pass a non-null template.
     */
    public ResourceAnnotationImpl(String path, int kind) {
        this.kind = kind;
        this.path = path;
    }

    public final String path;

    @Override
    public final Class annotationType() {
        // Returns Resource.class for every kind, so reflective callers see an ordinary Resource
        // annotation.
        switch (kind) {
            case 0:
                return Resource.class;
            case 1:
                return Resource.class;
            case 2:
                return Resource.class;
            case 3:
                return Resource.class;
            default:
                return Resource.class;
        }
    }

    @Override
    public final boolean equals(Object other) {
        switch (kind) {
            case 0: {
                // Accepts any Resource implementation, not only this class, and compares path
                // strings only. kind is not compared, so two instances that differ only in kind
                // are equal.
                if (other instanceof Resource) {
                    Resource a = (Resource) other;
                    if (this.path.equals(a.path())) {
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                if (other instanceof Resource) {
                    Resource a = (Resource) other;
                    if (this.path.equals(a.path())) {
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                if (other instanceof Resource) {
                    Resource a = (Resource) other;
                    if (this.path.equals(a.path())) {
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                if (other instanceof Resource) {
                    Resource a = (Resource) other;
                    if (this.path.equals(a.path())) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                if (other instanceof Resource) {
                    Resource a = (Resource) other;
                    if (this.path.equals(a.path())) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                // A fixed constant XORed with the path hash; equal paths give equal hashes, which
                // agrees with equals ignoring kind.
                return 0x19fdae5b ^ this.path.hashCode();
            case 1:
                return 0x19fdae5b ^ this.path.hashCode();
            case 2:
                return 0x19fdae5b ^ this.path.hashCode();
            case 3:
                return 0x19fdae5b ^ this.path.hashCode();
            default:
                return 0x19fdae5b ^ this.path.hashCode();
        }
    }

    @Override
    public final String path() {
        switch (kind) {
            case 0:
                return path;
            case 1:
                return path;
            case 2:
                return path;
            case 3:
                return path;
            default:
                return path;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                // Renders the annotation form with the path in parentheses; for example, path
                // "a/b" gives @io.ktor.resources.Resource(path=a/b).
                return "@io.ktor.resources.Resource(path=" + path + ")";
            case 1:
                return "@io.ktor.resources.Resource(path=" + path + ")";
            case 2:
                return "@io.ktor.resources.Resource(path=" + path + ")";
            case 3:
                return "@io.ktor.resources.Resource(path=" + path + ")";
            default:
                return "@io.ktor.resources.Resource(path=" + path + ")";
        }
    }
}
