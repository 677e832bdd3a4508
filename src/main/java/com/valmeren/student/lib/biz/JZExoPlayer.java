package com.valmeren.student.lib.biz;

import cn.jzvd.JZMediaSystem;

/**
 * 视频播放内核：JZ 播放器的 JZMediaInterface，即播放器自带的 JZMediaSystem，交给系统 MediaPlayer 播放（未带 ExoPlayer）。
 */
public class JZExoPlayer extends JZMediaSystem {
}
