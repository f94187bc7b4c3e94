package com.template.jzzp.ad

/** A splash ad of the ad SDK; SplashActivity keeps one while it waits to open the main screen. */
class SplashAd
