/* Stand-in for LikeButton's listener (com.like, JitPack only). */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
