precision mediump float;

varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;

// temperature: below 0 cooler, above 0 warmer (-1.6..0.3); tint: -1.5..1.5, green to magenta
uniform float temperature;
uniform float tint;

const vec3 warmFilter = vec3(0.93, 0.54, 0.0);

vec3 whiteBalance(vec3 rgb) {
    // Tint moves the Q (green-magenta) axis of YIQ.
    vec3 yiq = vec3(dot(rgb, vec3(0.299, 0.587, 0.114)),
                    dot(rgb, vec3(0.596, -0.274, -0.322)),
                    dot(rgb, vec3(0.212, -0.523, 0.311)));
    yiq.z = clamp(yiq.z + tint * 0.5226 * 0.1, -0.5226, 0.5226);
    rgb = vec3(dot(yiq, vec3(1.0, 0.956, 0.621)),
               dot(yiq, vec3(1.0, -0.272, -0.647)),
               dot(yiq, vec3(1.0, -1.106, 1.703)));
    // Temperature blends towards the rgb overlaid with a warm colour.
    vec3 warm = mix(2.0 * rgb * warmFilter,
                    1.0 - 2.0 * (1.0 - rgb) * (1.0 - warmFilter),
                    step(0.5, rgb));
    return mix(rgb, warm, temperature);
}

void main() {
    vec4 source = texture2D(inputImageTexture, textureCoordinate);
    gl_FragColor = vec4(clamp(whiteBalance(source.rgb), 0.0, 1.0), source.a);
}
