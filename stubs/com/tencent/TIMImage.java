// Stand-in for the Tencent IM SDK's com.tencent.TIMImage: one size of an image element. Its
// bytes are read from the local file the image was sent from.
package com.tencent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TIMImage {
    private final TIMImageType type;
    private final String path;

    TIMImage(TIMImageType type, String path) {
        this.type = type;
        this.path = path;
    }

    public TIMImageType getType() {
        return type;
    }

    /** Stable per file and size, so a cache keyed by it holds one copy of each. */
    public String getUuid() {
        return type.name() + "_" + Integer.toHexString(new File(path).getAbsolutePath().hashCode());
    }

    public String getUrl() {
        return "file://" + new File(path).getAbsolutePath();
    }

    public void getImage(final TIMValueCallBack<byte[]> cb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            InputStream in = new FileInputStream(path);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
            }
        } catch (final IOException e) {
            TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(6004, "image file not readable: " + e.getMessage());
                }
            });
            return;
        }
        final byte[] bytes = out.toByteArray();
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(bytes);
            }
        });
    }
}
