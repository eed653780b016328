// Library-internal branches of src/main/java/app/ui/chart/ListIndexAction.java (not built).
            default: {
                // Completion callback: resumes the waiting continuation regardless of the cause
                Throwable error = (Throwable) arg;
                p4.h_2 continuation = (p4.h_2) source;
                q3.y_2 unit = q3.y_2.a;
                continuation.resumeWith(unit);
                return unit;
            }
