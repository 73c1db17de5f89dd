package com.brirador.ability.share

/**
 * 自定义分享内容的包装类
 */
class ShareBundle {
    /**
     * This is a MIME wildcard, so any content type is accepted unless narrowed.
     */
    var type = "*/*"//分享类型，默认支持所有类型
    var title = ""//分享标题
    var summary = ""//分享摘要
    var targetUrl = ""//分享目标URL
    var thumbData: ByteArray? = null//分享图标的二进制数组
    var thumbUrl = ""//分享图标的URL
    var appName = ""//应用名称
    var channels: List<String>? = null//自定义分享渠道
}
