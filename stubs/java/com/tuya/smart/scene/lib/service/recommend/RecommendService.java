/* SHELL */
package com.tuya.smart.scene.lib.service.recommend;

public class RecommendService {
}
